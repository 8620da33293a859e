/*
 * Declares the sign-in and account endpoints for Retrofit. Each is a suspend call that returns the
 * decoded body or throws on a failed call or an unsuccessful status. Login input travels either as
 * the input query parameter or as a form field, while password changes and profile pictures are
 * sent as the whole request body.
 */
package veldetra.app.data.remote.api.login

import veldetra.app.data.remote.dto.request.login.GetOtpRequestBody
import veldetra.app.data.remote.dto.request.login.UpdateFcmTokenRequest
import veldetra.app.data.remote.dto.request.login.VerifyOtpRequestBody
import veldetra.app.data.remote.dto.request.login.VerifyUserNamePasswordRequest
import veldetra.app.data.remote.dto.request.profile.changePassword.ChangePasswordRequestDto
import veldetra.app.data.remote.dto.request.profile.uploadPic.UploadPicRequestModel
import veldetra.app.data.remote.dto.response.home.profile.LogoutResponseDto
import veldetra.app.data.remote.dto.response.login.GetOtpResponseDto
import veldetra.app.data.remote.dto.response.login.VerifyOtpResponseDto
import veldetra.app.data.remote.dto.response.profile.changePassword.ChangePassResponseDto

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Query

interface AuthApis {

    @POST("/send_otp")
    suspend fun getOtp(@Query("input") getOtpRequest: GetOtpRequestBody): GetOtpResponseDto

    /**
     * Sends no parameters of its own and decodes into the same type as verifyOtp and the password
     * login, so one handler can process all three results.
     */
    @POST("/refresh_token")
    suspend fun refreshToken(): VerifyOtpResponseDto

    /**
     * Because the method is form-encoded, the converted request object travels in the body as the
     * input field instead of in the URL.
     */
    @FormUrlEncoded
    @POST("/verify_otp")
    suspend fun verifyOtp(@Field("input") verifyOtpRequest: VerifyOtpRequestBody): VerifyOtpResponseDto

    @FormUrlEncoded
    @POST("/login")
    suspend fun verifyUserNameAndPassword(@Field("input") verifyUserNamePasswordRequest: VerifyUserNamePasswordRequest): VerifyOtpResponseDto

    /**
     * Has no declared return type, so the response body is discarded; an unsuccessful status still
     * throws.
     */
    @POST("/update_token")
    suspend fun updateFcmToken(@Query("input") updateFcmTokenRequest: UpdateFcmTokenRequest)

    @POST("/logout")
    suspend fun logOut(): LogoutResponseDto

    @POST("/changePassword")
    suspend fun changePassword(@Body changePasswordRequestDto: ChangePasswordRequestDto): ChangePassResponseDto

    /**
     * Returns the same response type as changePassword, so both results can be handled alike.
     */
    @POST("/updateProfilePic")
    suspend fun updateProfilePic(
        @Body uploadPicRequestModel: UploadPicRequestModel,
    ): ChangePassResponseDto

}
