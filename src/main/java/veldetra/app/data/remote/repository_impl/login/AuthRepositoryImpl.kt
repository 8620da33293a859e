/*
 * Builds request bodies for the login and profile endpoints of AuthApis, sends them, and turns
 * each reply into a domain model wrapped in Resource. Every public method follows the same path:
 * it wraps its arguments in a request DTO, then passes performApiCall a lambda that calls one
 * AuthApis method and maps the response. performApiCall first asks the connectivity checker held
 * by safeApiCall whether internet is available. It then runs the lambda and returns its value as
 * Resource.Success, or turns a thrown failure into a Resource.Error carrying a
 * VeldetraException.NetworkException subtype. No state is kept between calls beyond the two
 * injected collaborators.
 */
package veldetra.app.data.remote.repository_impl.login

import android.util.Log

import veldetra.app.data.remote.api.login.AuthApis
import veldetra.app.data.remote.dto.request.login.GetOtpRequestBody
import veldetra.app.data.remote.dto.request.login.UpdateFcmTokenRequest
import veldetra.app.data.remote.dto.request.login.UserJson
import veldetra.app.data.remote.dto.request.login.VerifyOtpRequestBody
import veldetra.app.data.remote.dto.request.login.VerifyUserNamePasswordRequest
import veldetra.app.data.remote.dto.request.profile.changePassword.ChangePasswordRequestDto
import veldetra.app.data.remote.dto.request.profile.uploadPic.UploadPicRequestModel
import veldetra.app.data.remote.dto.response.home.profile.toDomainModel
import veldetra.app.data.remote.dto.response.login.toGetOtpModel
import veldetra.app.data.remote.dto.response.login.toVerifyOtpModel
import veldetra.app.data.remote.dto.response.profile.changePassword.toDomainModel
import veldetra.app.data.remote.repository_impl.util.network.SafeApiCall
import veldetra.app.domain.infrastructure.VeldetraException
import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.home.profile.LogOutModel
import veldetra.app.domain.model.login.GetOtpModel
import veldetra.app.domain.model.login.LoginStateModel
import veldetra.app.domain.model.profile.changePassword.ChangePasswordModel
import veldetra.app.domain.repository.login.AuthRepository

import com.google.gson.Gson
import com.google.gson.JsonObject

import java.io.IOException
import java.net.SocketTimeoutException

import javax.inject.Inject
import javax.inject.Singleton

import retrofit2.HttpException

import kotlin.coroutines.cancellation.CancellationException

/**
 * Scoped as a singleton, so one instance is shared wherever AuthRepository is injected within that
 * dependency graph.
 */
@Singleton
class AuthRepositoryImpl @Inject constructor(
    private val authApis: AuthApis,
    private val safeApiCall: SafeApiCall
) : AuthRepository {

    override suspend fun getOtp(phoneNumber: String): Resource<GetOtpModel> {
        val getOtpRequest = GetOtpRequestBody(phoneNumber)
        return performApiCall {
            authApis.getOtp(getOtpRequest).toGetOtpModel()
        }
    }

    override suspend fun verifyOtp(
        phoneNumber: String,
        otpCode: String
    ): Resource<LoginStateModel> {
        val verifyOtpRequestBody = VerifyOtpRequestBody(phoneNumber, otpCode)
        return performApiCall {
            authApis.verifyOtp(verifyOtpRequestBody).toVerifyOtpModel()
        }
    }

    override suspend fun verifyUserNameAndPassword(
        userName: String,
        password: String
    ): Resource<LoginStateModel> {
        val user = UserJson(userName, password)
        // The credentials travel nested inside a UserJson object, not as top-level fields of the
        // request body.
        val verifyUserNamePasswordRequest = VerifyUserNamePasswordRequest(user)
        return performApiCall {
            authApis.verifyUserNameAndPassword(verifyUserNamePasswordRequest).toVerifyOtpModel()
        }
    }

    override suspend fun updateFcmToken(userNo: String, token: String): Resource<Unit> {
        val request = UpdateFcmTokenRequest(userNo, token)
        return performApiCall {
            // The endpoint's response is discarded, and the lambda yields Unit, so success carries
            // no data.
            authApis.updateFcmToken(request)
            Unit
        }
    }

    override suspend fun refreshToken(): Resource<LoginStateModel> {
        return performApiCall {
            // The refresh reply is mapped with the same toVerifyOtpModel mapper as OTP and
            // password login, so all three produce a LoginStateModel.
            authApis.refreshToken().toVerifyOtpModel()
        }
    }

    override suspend fun logOut(): Resource<LogOutModel> {
        return performApiCall {
            authApis.logOut().toDomainModel()
        }
    }

    override suspend fun changePassword(
        oldPassword: String,
        newPassword: String,
        confirmPassword: String
    ): Resource<ChangePasswordModel> {
        val body = ChangePasswordRequestDto(oldPassword, newPassword, confirmPassword)
        return performApiCall {
            authApis.changePassword(body).toDomainModel()
        }
    }

    override suspend fun updateProfilePic(picBase64: String): Resource<ChangePasswordModel> {
        val body = UploadPicRequestModel(picBase64)
        return performApiCall {
            // The upload reply is mapped into a ChangePasswordModel, the same result type as
            // changePassword.
            authApis.updateProfilePic(body).toDomainModel()
        }
    }

    // Checks connectivity, runs the call and maps failures to VeldetraException errors.
    private suspend inline fun <reified T : Any> performApiCall(apiCall: suspend () -> T): Resource<T> {
        // The check runs before the lambda, so when it fails no request is sent and the caller
        // gets NetworkConnection immediately.
        if (!safeApiCall.networkConnectivityChecker.isInternetAvailable()) {
            Log.e("safeApiCall", "API call failed due to no internet connection.")
            return Resource.Error(VeldetraException.NetworkException.NetworkConnection)
        }
        try {
            return Resource.Success(apiCall())
        } catch (exception: Exception) {
            // Rethrowing keeps coroutine cancellation propagating instead of being reported as a
            // network error.
            if (exception is CancellationException) throw exception
            Log.e("safeApiCall", "API call failed with exception: " + exception.message, exception)
            return when (exception) {
                is HttpException -> {
                    val code = exception.code()
                    // A missing response or error body becomes an empty string, so the parsing
                    // steps below still get a non-null input.
                    val errorJson = exception.response()?.errorBody()?.string() ?: ""
                    when {
                        // The branches of this when are tested in order, so 403 and 408 are
                        // handled before the general 400..499 range.
                        code == 403 -> {
                            val errorObject = try {
                                Gson().fromJson(errorJson, JsonObject::class.java)
                            } catch (e: Exception) {
                                null
                            }
                            // The message is used only when it is a JSON string: {"message":"x"}
                            // gives "x", while {"message":5}, a missing key or unparsable JSON
                            // gives null.
                            val errorMessage = errorObject?.get("message")
                                ?.takeIf { it.isJsonPrimitive && it.asJsonPrimitive.isString }?.asString
                            Resource.Error(VeldetraException.NetworkException.AuthenticationError(errorMessage))
                        }
                        code == 408 -> Resource.Error(VeldetraException.NetworkException.TimeOut)
                        // Covers the remaining 4xx codes, such as 404. The error body is
                        // test-parsed into the call's own result type T, which is available
                        // because the function is inline with a reified type parameter.
                        code in 400..499 -> {
                            Log.e("safeApiCall", "HTTP Client Error: $code - $errorJson")
                            val isParseError = try {
                                Gson().fromJson(errorJson, T::class.java)
                                false
                            } catch (e: Exception) {
                                true
                            }
                            // Parsing that throws yields ParseError. Parsing that succeeds yields
                            // Unknown, and an empty body also yields Unknown because Gson returns
                            // null without throwing.
                            if (isParseError) {
                                Resource.Error(VeldetraException.NetworkException.ParseError)
                            } else {
                                Resource.Error(VeldetraException.NetworkException.Unknown)
                            }
                        }
                        // Codes outside 400..599, such as a 3xx, fall through to Unknown.
                        code in 500..599 -> Resource.Error(VeldetraException.NetworkException.ServerError)
                        else -> Resource.Error(VeldetraException.NetworkException.Unknown)
                    }
                }
                is SocketTimeoutException -> Resource.Error(VeldetraException.NetworkException.TimeOut)
                is IOException -> Resource.Error(VeldetraException.NetworkException.TimeOut)
                else -> Resource.Error(VeldetraException.NetworkException.Unknown)
            }
        }
    }
}
