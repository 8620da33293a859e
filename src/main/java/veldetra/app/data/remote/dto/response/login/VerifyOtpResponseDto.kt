/*
 * Holds the JSON reply to OTP verification; objects is nullable, so callers must handle a reply
 * without it.
 */
package veldetra.app.data.remote.dto.response.login

import com.google.gson.annotations.SerializedName

data class VerifyOtpResponseDto(
    @SerializedName("code")
    val code: String,
    @SerializedName("message")
    val message: String,
    @SerializedName("objects")
    val objects: ObjectsDto?,
    @SerializedName("result")
    val result: Boolean
)
