/*
 * Every field has a default; code is nullable yet defaults to an empty string.
 */
package veldetra.app.domain.model.home.consignments.consignmentDetail

data class UpdateStatusResponseModel(
    val code: String? = "",
    val message: String = "",
    val result: Boolean = false,
    val errorCons: List<String> = listOf()
)
