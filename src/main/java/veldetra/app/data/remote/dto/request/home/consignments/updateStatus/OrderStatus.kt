/*
 * One status change of a consignment, made of its number, the new status string, the acting
 * userNo, the geo point, and nameOfOtpReceiver.
 */
package veldetra.app.data.remote.dto.request.home.consignments.updateStatus

import com.google.gson.annotations.SerializedName

data class OrderStatus(
    @SerializedName("consignmentNo")
    val consignmentNo: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("userNo")
    val userNo: String,
    @SerializedName("geo")
    val geo: Geo,
    @SerializedName("nameOfOtpReceiver")
    val nameOfOtpReceiver: String
)
