/*
 * Sends a request to enable or disable a user and returns the reply as a domain model wrapped in
 * Resource.Success. Any failure comes back as Resource.Error instead of being thrown, except
 * coroutine cancellation, which is rethrown. The error variant depends on the exception type and,
 * for HTTP errors, on the status code. The connectivity check runs before the API call, and the
 * call is skipped when the device is offline. Only the connectivity checker of SafeApiCall is used
 * here; the exception mapping is written out inline.
 */
package veldetra.app.data.remote.repository_impl.util.disableEnable

import android.util.Log

import veldetra.app.data.remote.api.util.UtilApis
import veldetra.app.data.remote.dto.response.home.other.DisableEnableRequest
import veldetra.app.data.remote.dto.response.home.other.toDomainModel
import veldetra.app.data.remote.repository_impl.util.network.SafeApiCall
import veldetra.app.domain.infrastructure.VeldetraException
import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.home.other.DisableEnableResponseModel
import veldetra.app.domain.repository.home.other.DisableEnableRepository

import com.google.gson.Gson
import com.google.gson.JsonObject

import java.io.IOException
import java.net.SocketTimeoutException
import kotlin.coroutines.cancellation.CancellationException

import javax.inject.Inject
import javax.inject.Singleton

import retrofit2.HttpException

@Singleton
class DisableEnableRepositoryImpl @Inject constructor(
    private val utilApis: UtilApis, private val safeApiCall: SafeApiCall
) : DisableEnableRepository {
    override suspend fun disableEnableUser(enable: Boolean, userNo: String): Resource<DisableEnableResponseModel> {

        // The flag is inverted on the wire: enable = true sends status 0, and enable = false sends
        // status 1.
        val status = if (!enable) 1 else 0
        val request = DisableEnableRequest(userNo, status)

        // Returning early here means no request is built into a network call when offline, so the
        // result is always NetworkConnection in that case.
        if (!safeApiCall.networkConnectivityChecker.isInternetAvailable()) {
            Log.e("safeApiCall", "API call failed due to no internet connection.")
            return Resource.Error(VeldetraException.NetworkException.NetworkConnection)
        }

        return try {
            Resource.Success(utilApis.disableEnableUser(request).toDomainModel())
        } catch (exception: Exception) {
            // Rethrowing keeps structured cancellation intact; otherwise a cancelled caller would
            // receive an Error result instead of stopping.
            if (exception is CancellationException) throw exception
            Log.e("safeApiCall", "API call failed with exception: ${exception.message}", exception)
            // Branch order matters: SocketTimeoutException is a subclass of IOException, so it has
            // to be tested first. Both map to TimeOut anyway.
            when (exception) {
                is HttpException -> {
                    val code = exception.code()
                    // The error body is read once. A missing body becomes an empty string, which
                    // both Gson parses below receive.
                    val errorJson = exception.response()?.errorBody()?.string() ?: ""
                    when (code) {
                        403 -> {
                            val errorObject = try {
                                // A malformed body throws and yields null. Gson returns null for
                                // empty input, so errorMessage then ends up null as well.
                                Gson().fromJson(errorJson, JsonObject::class.java)
                            } catch (e: Exception) {
                                null
                            }
                            // A message is used only when it is a JSON string; a number, object,
                            // or absent field gives a null message.
                            val errorMessage = errorObject?.get("message")
                                ?.takeIf { it.isJsonPrimitive && it.asJsonPrimitive.isString }?.asString
                            Resource.Error(VeldetraException.NetworkException.AuthenticationError(errorMessage))
                        }
                        // The 408 check must stay above the 400..499 range because when picks the
                        // first matching branch.
                        408 -> Resource.Error(VeldetraException.NetworkException.TimeOut)
                        in 400..499 -> {
                            Log.e("safeApiCall", "HTTP Client Error: $code - $errorJson")
                            // A body that cannot be read as the expected model counts as a parse error
                            val isParseError = try {
                                // An empty body returns null without throwing, so a 404 with an
                                // empty body is classified as Unknown. A 404 whose body is plain
                                // text such as "not found" throws here and becomes ParseError.
                                Gson().fromJson(errorJson, DisableEnableResponseModel::class.java)
                                false
                            } catch (e: Exception) {
                                true
                            }
                            if (isParseError)
                                Resource.Error(VeldetraException.NetworkException.ParseError)
                            else
                                Resource.Error(VeldetraException.NetworkException.Unknown)
                        }
                        in 500..599 -> Resource.Error(VeldetraException.NetworkException.ServerError)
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
