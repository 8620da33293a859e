/*
 * Request body that sends the otpCode back together with the phoneNumber it was requested for.
 */
package veldetra.app.data.remote.dto.request.login

import veldetra.app.data.remote.util.BaseRequestModel

import com.google.gson.annotations.SerializedName

data class VerifyOtpRequestBody(
    @SerializedName("phoneNumber")
    val phoneNumber: String,
    @SerializedName("otpCode")
    val otpCode: String
) : BaseRequestModel()
