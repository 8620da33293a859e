/*
 * Carries a consignment list reply: status code, message, payload objects and result flag.
 */
package veldetra.app.domain.model.home.consignments.consignmentsList

data class ConsignmentsListModel(
    val code: String = "",
    val message: String = "",
    val objects: Objects = Objects(),
    val result: Boolean = false
)
