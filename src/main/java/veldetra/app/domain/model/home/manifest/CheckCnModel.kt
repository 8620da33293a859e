/*
 * Holds a consignment number, approval flag, package list, message and its color string.
 */
package veldetra.app.domain.model.home.manifest

data class CheckCnModel(
    val consignmentNo:String,
    val consignmentApproved:Boolean,
    val packageList:List<String>,
    val message:String,
    val messageColor:String
)
