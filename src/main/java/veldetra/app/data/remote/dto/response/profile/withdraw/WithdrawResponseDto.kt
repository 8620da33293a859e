/*
 * Gson shape of a withdraw reply: a success flag and the server's message.
 */
package veldetra.app.data.remote.dto.response.profile.withdraw

import com.google.gson.annotations.SerializedName

data class WithdrawResponseDto(
    @SerializedName("result")
    val result: Boolean,
    @SerializedName("message")
    val message: String
)
