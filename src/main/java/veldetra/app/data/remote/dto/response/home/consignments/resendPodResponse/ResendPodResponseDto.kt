/*
 * Gson model for the resend-POD reply, holding only a message and a result flag.
 */
package veldetra.app.data.remote.dto.response.home.consignments.resendPodResponse

import com.google.gson.annotations.SerializedName

data class ResendPodResponseDto(
    @SerializedName("message")
    val message: String,

    @SerializedName("result")
    val result: Boolean
)
