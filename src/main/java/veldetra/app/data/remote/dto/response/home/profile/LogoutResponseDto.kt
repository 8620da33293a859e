/*
 * Gson reply to a logout request, carrying a message and a result flag.
 */
package veldetra.app.data.remote.dto.response.home.profile

import com.google.gson.annotations.SerializedName

data class LogoutResponseDto(
    @SerializedName("message")
    val message: String,
    @SerializedName("result")
    val result: Boolean
)
