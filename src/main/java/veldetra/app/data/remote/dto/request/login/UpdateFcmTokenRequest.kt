/*
 * Request body pairing a userNo with a token string, serialized by BaseRequestModel's toString().
 */
package veldetra.app.data.remote.dto.request.login

import veldetra.app.data.remote.util.BaseRequestModel

import com.google.gson.annotations.SerializedName

data class UpdateFcmTokenRequest(
    @SerializedName("userNo")
    val userNo: String,
    @SerializedName("token")
    val token: String
) : BaseRequestModel()
