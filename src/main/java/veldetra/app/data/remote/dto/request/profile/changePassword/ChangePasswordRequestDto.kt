/*
 * Body for changing a password, sent as three JSON strings: the current password, the new password
 * and its confirmation, with camelCase keys.
 */
package veldetra.app.data.remote.dto.request.profile.changePassword

import veldetra.app.data.remote.util.BaseRequestModel

import com.google.gson.annotations.SerializedName

data class ChangePasswordRequestDto (
    @SerializedName("currentPassword")
    val currentPassword: String ,
    @SerializedName("password")
    val password: String,
    @SerializedName("confirmPassword")
    val confirmPassword: String
): BaseRequestModel()
