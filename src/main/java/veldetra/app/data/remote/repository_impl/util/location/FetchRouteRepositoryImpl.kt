/*
 * Requests a route between an origin and a destination through UtilApis and wraps the outcome in a
 * Resource. It checks connectivity first, maps the response DTO to the domain model on success,
 * and turns each kind of failure into a NetworkException variant. Of SafeApiCall, only its
 * connectivity checker is used here. Coroutine cancellation is rethrown rather than turned into an
 * error result.
 */
package veldetra.app.data.remote.repository_impl.util.location

import android.util.Log

import veldetra.app.data.remote.api.util.UtilApis
import veldetra.app.data.remote.dto.request.util.fetchRoute.FetchRouteRequestBody
import veldetra.app.data.remote.dto.response.util.location.fetchRouteResponseDto.toDomainModel
import veldetra.app.data.remote.repository_impl.util.network.SafeApiCall
import veldetra.app.domain.infrastructure.VeldetraException
import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.util.location.fetchRoute.FetchRouteModel
import veldetra.app.domain.repository.util.location.FetchRouteRepository

import com.google.gson.Gson
import com.google.gson.JsonObject

import java.io.IOException
import java.net.SocketTimeoutException
import kotlin.coroutines.cancellation.CancellationException

import javax.inject.Inject
import javax.inject.Singleton

import retrofit2.HttpException

@Singleton
class FetchRouteRepositoryImpl  @Inject constructor(
    private val utilApis: UtilApis,
    private val safeApiCall: SafeApiCall


) : FetchRouteRepository {
    override suspend fun fetchRoute(
        origin: String,
        destination: String,
    ): Resource<FetchRouteModel> {
        val fetchRouteRequestBody= FetchRouteRequestBody(origin,destination)

        // With no internet the API is never called, and the NetworkConnection error is returned at
        // once.
        if (!safeApiCall.networkConnectivityChecker.isInternetAvailable()) {
            Log.e("safeApiCall", "API call failed due to no internet connection.")
            return Resource.Error(VeldetraException.NetworkException.NetworkConnection)
        }

        return try {
            Resource.Success(utilApis.fetchRoute(fetchRouteRequestBody).toDomainModel())
        } catch (exception: Exception) {
            // This is rethrown so that cancelling the calling coroutine still propagates, because
            // the catch-all below would otherwise report it as Unknown.
            if (exception is CancellationException) throw exception
            Log.e("safeApiCall", "API call failed with exception: ${exception.message}", exception)
            when (exception) {
                is HttpException -> {
                    val code = exception.code()
                    // An absent response or error body becomes an empty string, so the branches
                    // below always have text to parse or log.
                    val errorJson = exception.response()?.errorBody()?.string() ?: ""
                    when {
                        code == 403 -> {
                            // Malformed JSON gives null instead of throwing, so a 403 always
                            // yields AuthenticationError, with a null message when none can be
                            // read.
                            val errorObject = try {
                                Gson().fromJson(errorJson, JsonObject::class.java)
                            } catch (e: Exception) {
                                null
                            }
                            // The message is used only when it is a JSON string:
                            // {"message":"denied"} gives "denied", while a number or an object
                            // gives null.
                            val errorMessage = errorObject?.get("message")
                                ?.takeIf { it.isJsonPrimitive && it.asJsonPrimitive.isString }?.asString
                            Resource.Error(VeldetraException.NetworkException.AuthenticationError(errorMessage))
                        }
                        code == 408 -> Resource.Error(VeldetraException.NetworkException.TimeOut)
                        // Order matters here, because 403 and 408 are matched first, so this
                        // branch covers only the remaining 4xx codes.
                        code in 400..499 -> {
                            Log.e("safeApiCall", "HTTP Client Error: $code - $errorJson")
                            // An error body that cannot be read as the model counts as a parse error
                            val isParseError = try {
                                Gson().fromJson(errorJson, FetchRouteModel::class.java)
                                false
                            } catch (e: Exception) {
                                true
                            }
                            if (isParseError) {
                                Resource.Error(VeldetraException.NetworkException.ParseError)
                            } else {
                                // An error body that parses as the model still ends up as Unknown,
                                // because no details are taken from it.
                                Resource.Error(VeldetraException.NetworkException.Unknown)
                            }
                        }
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
