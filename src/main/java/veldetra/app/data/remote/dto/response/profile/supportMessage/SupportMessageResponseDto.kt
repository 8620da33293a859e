/*
 * Gson shape of a support-message reply holding only a success flag and the server message.
 */
package veldetra.app.data.remote.dto.response.profile.supportMessage

import com.google.gson.annotations.SerializedName

data class SupportMessageResponseDto(
    @SerializedName("result")
    val result: Boolean,
    @SerializedName("message")
    val message: String,
)
