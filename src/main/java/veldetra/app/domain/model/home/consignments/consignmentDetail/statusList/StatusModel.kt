/*
 * Describes one status with its code, id and notes; only requireAttachment has a default, false.
 */
package veldetra.app.domain.model.home.consignments.consignmentDetail.statusList

data class StatusModel(
    val is_final: String,
    val requireAttachment:Boolean=false,
    val persianShort:String,
    val persianNote:String,
    val englishNote:String,
    val code:String,
    val id:String)
