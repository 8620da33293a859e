/*
 * Wraps a single consignment number, serialized by Gson under the key "consignment_no".
 */
package veldetra.app.data.remote.dto.request.home.consignments.resendPod

import veldetra.app.data.remote.util.BaseRequestModel
import com.google.gson.annotations.SerializedName

data class ResendPodRequest(
    @SerializedName("consignment_no") val consignmentNo: String
): BaseRequestModel()
