/*
 * Runs a suspending network call after a connectivity check and returns a Resource instead of
 * throwing. Both overloads first ask NetworkConnectivityChecker and return a NetworkConnection
 * error when offline. They then run the lambda, rethrow coroutine cancellation and log any other
 * Exception. The reified overload maps failures to NetworkException cases by HTTP status or
 * exception type, while the other hands the exception to a caller-supplied mapper.
 */
package veldetra.app.data.remote.repository_impl.util.network

import android.util.Log
import veldetra.app.domain.infrastructure.VeldetraException.NetworkException
import veldetra.app.domain.infrastructure.Resource
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.io.IOException
import java.net.SocketTimeoutException
import javax.inject.Inject
import retrofit2.HttpException
import kotlin.coroutines.cancellation.CancellationException

/**
 * networkConnectivityChecker is public because the public inline overload reads it, and public
 * inline functions may only touch public members.
 */
class SafeApiCall @Inject constructor(
    val networkConnectivityChecker: NetworkConnectivityChecker
) {

    /**
     * Inline and reified so that T::class.java is available when checking a 4xx body; a returned
     * value becomes Success(response).
     */
    suspend inline fun <reified T : Any> performApiCall(
        apiCall: suspend () -> T
    ): Resource<T> {

        if (!networkConnectivityChecker.isInternetAvailable()) {
            Log.e("safeApiCall", "API call failed due to no internet connection.")
            return Resource.Error(NetworkException.NetworkConnection)
        }

        return try {
            val response = apiCall()
            Resource.Success(response)
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            Log.e("safeApiCall", "API call failed with exception: ${exception.message}", exception)

            when (exception) {
                is HttpException -> {
                    val code = exception.code()
                    val errorBodyString = exception.response()?.errorBody()?.string() ?: ""

                    // Branches match top to bottom, so 403 and 408 are taken before the 400..499
                    // range: 404 gives a client-error result, 408 gives TimeOut, 503 gives
                    // ServerError and 302 gives Unknown.
                    when (code) {
                        403 -> {
                            // A body that is not valid JSON makes parsing throw, leaving
                            // parsedJson null.
                            val parsedJson = try {
                                Gson().fromJson(errorBodyString, JsonObject::class.java)
                            } catch (e: Exception) {
                                null
                            }

                            // Only a string "message" is kept: {"message":"expired"} yields
                            // "expired", while a number, an object or a missing key yields null.
                            val message = parsedJson?.get("message")
                                ?.takeIf { it.isJsonPrimitive && it.asJsonPrimitive.isString }?.asString
                            Resource.Error(NetworkException.AuthenticationError(message))
                        }
                        408 -> Resource.Error(NetworkException.TimeOut)
                        in 400..499 -> {
                            Log.e("safeApiCall", "HTTP Client Error: $code - $errorBodyString")

                            // A body that cannot be read as the expected type counts as a parse error
                            val isValidJson = try {
                                Gson().fromJson(errorBodyString, T::class.java)
                                true
                            } catch (e: Exception) {
                                false
                            }

                            if (!isValidJson) {
                                Resource.Error(NetworkException.ParseError)
                            } else {
                                Resource.Error(NetworkException.Unknown)
                            }
                        }
                        in 500..599 -> Resource.Error(NetworkException.ServerError)
                        else -> Resource.Error(NetworkException.Unknown)
                    }
                }
                is SocketTimeoutException -> {
                    // SocketTimeoutException is itself an IOException, so it must be matched
                    // first; both yield TimeOut.
                    Resource.Error(NetworkException.TimeOut)
                }
                is IOException -> {
                    Resource.Error(NetworkException.TimeOut)
                }
                else -> {
                    Resource.Error(NetworkException.Unknown)
                }
            }
        }
    }

    /**
     * For callers that map failures themselves: apiCall builds the Resource, and every Exception
     * it throws goes to onError.
     */
    suspend fun <T> performApiCall(
        apiCall: suspend () -> Resource<T>,
        onError: (Exception) -> Resource<T>
    ): Resource<T> {
        // When offline, the call returns NetworkConnection without running apiCall or onError.
        if (!networkConnectivityChecker.isInternetAvailable()) {
            Log.e("safeApiCall", "API call failed due to no internet connection.")
            return Resource.Error(NetworkException.NetworkConnection)
        }
        return try {
            apiCall()
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            Log.e("safeApiCall", "API call failed with exception: ${exception.message}", exception)
            onError(exception)
        }
    }
}
