package veldetra.app.data.remote.repository_impl.util

import android.util.Log

import veldetra.app.data.remote.api.util.UtilApis
import veldetra.app.data.remote.dto.request.util.checkVersion.CheckVersionRequestBody
import veldetra.app.data.remote.dto.response.util.checkVersion.toDomainModel
import veldetra.app.data.remote.repository_impl.util.network.SafeApiCall
import veldetra.app.domain.infrastructure.VeldetraException
import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.util.checkVersion.CheckVersionModel
import veldetra.app.domain.repository.util.CheckAppVersionRepository
import veldetra.app.domain.repository.util.IBuildConfigProvider
import veldetra.app.domain.usecase.FetchUserMainInfoUseCase

import com.google.gson.Gson
import com.google.gson.JsonObject

import java.io.IOException
import java.net.SocketTimeoutException
import kotlin.coroutines.cancellation.CancellationException

import javax.inject.Inject
import javax.inject.Singleton

import retrofit2.HttpException

@Singleton
class CheckVersionRepositoryImpl @Inject constructor(
    private val utilApis: UtilApis,
    private val safeApiCall: SafeApiCall,
    private val buildConfigProvider: IBuildConfigProvider,
    private val fetchUserMainInfoUseCase: FetchUserMainInfoUseCase
) : CheckAppVersionRepository {
    override suspend fun checkAppVersion(): Resource<CheckVersionModel> {

        // The user lookup sits outside any try, so an exception from it reaches the caller rather
        // than becoming a Resource.Error, and it runs before the connectivity check.
        val request = CheckVersionRequestBody(
            versionCode = buildConfigProvider.versionCode,
            userNo = fetchUserMainInfoUseCase.invoke().userNo
        )
        if (!safeApiCall.networkConnectivityChecker.isInternetAvailable()) {
            // With no internet the request is never sent and NetworkConnection is returned,
            // although the user lookup has already run.
            Log.e("safeApiCall", "API call failed due to no internet connection.")
            return Resource.Error(VeldetraException.NetworkException.NetworkConnection)
        }
        return try {
            val response = utilApis.checkVersion(
                checkVersionRequestBody = request
            )
            Resource.Success(response.toDomainModel())
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation propagates instead of being turned into an error
            // result.
            throw e
        } catch (e: Exception) {
            Log.e("safeApiCall", "API call failed with exception: ${e.message}", e)
            when (e) {
                is HttpException -> {
                    val code = e.code()
                    // The error body is read once and shared by every branch below, and a missing
                    // body becomes an empty string.
                    val errorJson = e.response()?.errorBody()?.string() ?: ""
                    // 403 and 408 are matched before the 400..499 range, so 401 goes to the
                    // generic client branch while 408 gives TimeOut.
                    when {
                        code == 403 -> {
                            val errorObject: JsonObject? = try {
                                Gson().fromJson(errorJson, JsonObject::class.java)
                            } catch (parseException: Exception) {
                                null
                            }
                            // Only a string value survives: {"message":"Outdated"} gives
                            // "Outdated", while a numeric message, a missing key or unreadable
                            // JSON passes null.
                            val errorMessage = errorObject?.get("message")
                                ?.takeIf { it.isJsonPrimitive && it.asJsonPrimitive.isString }?.asString
                            Resource.Error(VeldetraException.NetworkException.AuthenticationError(errorMessage))
                        }

                        code == 408 -> Resource.Error(VeldetraException.NetworkException.TimeOut)

                        code in 400..499 -> {
                            Log.e("safeApiCall", "HTTP Client Error: $code - $errorJson")
                            // a client error body that can't be read as the model counts as a parse error
                            val parseFailed = try {
                                // The result is thrown away, and only whether Gson throws decides
                                // between ParseError and Unknown.
                                Gson().fromJson(errorJson, CheckVersionModel::class.java)
                                false
                            } catch (parseException: Exception) {
                                true
                            }
                            if (parseFailed) {
                                Resource.Error(VeldetraException.NetworkException.ParseError)
                            } else {
                                Resource.Error(VeldetraException.NetworkException.Unknown)
                            }
                        }

                        // For example 500 gives ServerError, while codes outside 400..599, such as
                        // 302, go to else and give Unknown.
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
