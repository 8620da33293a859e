/*
 * Payload of the OTP check answer; user is null when absent.
 */
package veldetra.app.data.remote.dto.response.login

import com.google.gson.annotations.SerializedName

data class ObjectsDto(
    @SerializedName("user")
    val user: UserDto?
)
