/*
 * Gson reads a password-change reply into this: the server's message and boolean result.
 */
package veldetra.app.data.remote.dto.response.profile.changePassword

import com.google.gson.annotations.SerializedName

data class ChangePassResponseDto(

    @SerializedName("message")
    val message: String,

    @SerializedName("result")
    val result: Boolean
)
