/*
 * Declares the suspend authentication contract: requesting and verifying an OTP by phone number,
 * username and password login, token refresh, profile picture and password changes, FCM token
 * registration and logout. The three login-style calls share LoginStateModel as their result, and
 * every call wraps its outcome in Resource.
 */
package veldetra.app.domain.repository.login

import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.home.profile.LogOutModel
import veldetra.app.domain.model.login.GetOtpModel
import veldetra.app.domain.model.login.LoginStateModel
import veldetra.app.domain.model.profile.changePassword.ChangePasswordModel

interface AuthRepository {

    suspend fun getOtp(
        phoneNumber: String
    ): Resource<GetOtpModel?>

    suspend fun verifyOtp(
        phoneNumber: String,
        otpCode: String
    ): Resource<LoginStateModel>

    suspend fun verifyUserNameAndPassword(
        userName: String,
        password: String
    ): Resource<LoginStateModel>

    /**
     * It takes no arguments, so whatever it refreshes must come from state the implementation
     * already holds.
     */
    suspend fun refreshToken(): Resource<LoginStateModel>

    /**
     * A picture update reuses ChangePasswordModel as its result type.
     */
    suspend fun updateProfilePic(
        picBase64: String
    ): Resource<ChangePasswordModel>

    suspend fun updateFcmToken(
        userNo: String, token: String
    ): Resource<Unit>

    suspend fun changePassword(
        oldPassword: String,
        newPassword: String,
        confirmPassword: String
    ): Resource<ChangePasswordModel>

    suspend fun logOut(): Resource<LogOutModel>
}
