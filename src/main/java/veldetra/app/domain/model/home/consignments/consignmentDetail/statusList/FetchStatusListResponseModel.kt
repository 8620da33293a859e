/*
 * Every field defaults: result false, message empty, statusList a new empty mutable ArrayList.
 */
package veldetra.app.domain.model.home.consignments.consignmentDetail.statusList

data class FetchStatusListResponseModel(
    val result:Boolean=false,
    val message:String="",
    val statusList:ArrayList<StatusModel> = arrayListOf(),
)
