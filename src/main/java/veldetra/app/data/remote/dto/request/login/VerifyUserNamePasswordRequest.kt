/*
 * Request body that nests one UserJson under the JSON key user.
 */
package veldetra.app.data.remote.dto.request.login

import veldetra.app.data.remote.util.BaseRequestModel

import com.google.gson.annotations.SerializedName

data class VerifyUserNamePasswordRequest(
    @SerializedName("user")
    val user: UserJson
) : BaseRequestModel()
