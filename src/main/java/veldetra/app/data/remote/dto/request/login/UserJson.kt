/*
 * User name and password pair, nested under user in VerifyUserNamePasswordRequest.
 */
package veldetra.app.data.remote.dto.request.login

import com.google.gson.annotations.SerializedName

data class UserJson(
    @SerializedName("userName")
    val userName: String,
    @SerializedName("password")
    val password: String
)
