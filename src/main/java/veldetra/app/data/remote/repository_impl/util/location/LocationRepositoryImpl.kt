/*
 * Reports device location fixes to the server through two endpoints, addGeo and submitAro. Both
 * build the same request body from the caller's values, the stored user number and the build
 * version code. Each then passes its endpoint call to performApiCall, which checks connectivity
 * first, runs the call and converts the response DTO to a domain model. It also turns every
 * exception except cancellation into a Resource.Error carrying a VeldetraException.
 */
package veldetra.app.data.remote.repository_impl.util.location

import android.util.Log
import veldetra.app.data.remote.api.util.UtilApis
import veldetra.app.data.remote.dto.request.util.location.AddGeoRequestBody
import veldetra.app.data.remote.dto.response.util.location.AddGeoResponseDto
import veldetra.app.data.remote.dto.response.util.location.toDomainModel
import veldetra.app.data.remote.repository_impl.util.network.SafeApiCall
import veldetra.app.domain.infrastructure.VeldetraException
import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.util.location.AddGeoResultModel
import veldetra.app.domain.repository.login.LocalUserMainInfoRepository
import veldetra.app.domain.repository.util.IBuildConfigProvider
import veldetra.app.domain.repository.util.location.LocationRepository
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.io.IOException
import java.net.SocketTimeoutException
import kotlin.coroutines.cancellation.CancellationException
import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.HttpException

@Singleton
class LocationRepositoryImpl @Inject constructor(
    private val utilApis: UtilApis,
    private val localUserMainInfoRepository: LocalUserMainInfoRepository,
    private val buildConfigProvider: IBuildConfigProvider,
    private val safeApiCall: SafeApiCall
) : LocationRepository {

    /**
     * Any exception thrown while reading the stored user info is not caught here and reaches the
     * caller, unlike in submitAro.
     */
    override suspend fun addGeo(
        accuracy: String,
        lat: String,
        lng: String,
        speed: String,
        provider: String?
    ): Resource<AddGeoResultModel> {
        val userNo: String = localUserMainInfoRepository.fetchUserMainInfo().userNo

        // geo joins the two coordinates with a comma and no space, so lat "52.1" and lng "4.3"
        // become "52.1,4.3".
        val requestBody = AddGeoRequestBody(
            accuracy = accuracy,
            geo = "$lat,$lng",
            speed = speed,
            provider = provider,
            user_no = userNo,
            versionNumber = buildConfigProvider.versionCode
        )

        return performApiCall {
            utilApis.addGeo(requestBody)
        }
    }

    /**
     * Takes lat and lng before accuracy, a different parameter order from addGeo, so callers
     * passing positional arguments must not swap them.
     */
    override suspend fun submitAro(
        lat: String,
        lng: String,
        accuracy: String,
        speed: String,
        provider: String?
    ): Resource<AddGeoResultModel> {
        // If the stored user cannot be read, the method returns an Unknown error and sends no
        // request.
        val userNo: String = try {
            localUserMainInfoRepository.fetchUserMainInfo().userNo
        } catch (e: Exception) {
            Log.e("LocationRepo", "Could not fetch userNo for submitAro: ${e.message}", e)
            return Resource.Error(VeldetraException.NetworkException.Unknown)
        }

        val requestBody = AddGeoRequestBody(
            accuracy = accuracy,
            geo = "$lat,$lng",
            speed = speed,
            provider = provider,
            user_no = userNo,
            versionNumber = buildConfigProvider.versionCode
        )

        return performApiCall {
            utilApis.submitAro(requestBody)
        }
    }

    // Checks connectivity, runs the call and maps failures to VeldetraException errors.
    private suspend fun performApiCall(
        apiCall: suspend () -> AddGeoResponseDto
    ): Resource<AddGeoResultModel> {
        // Checked before the call, so an offline device gets NetworkConnection without any request
        // being attempted.
        if (!safeApiCall.networkConnectivityChecker.isInternetAvailable()) {
            Log.e("safeApiCall", "API call failed due to no internet connection.")
            return Resource.Error(VeldetraException.NetworkException.NetworkConnection)
        }
        return try {
            Resource.Success(apiCall().toDomainModel())
        } catch (exception: Exception) {
            // Cancellation is rethrown so coroutine cancellation still propagates instead of
            // becoming an error result.
            if (exception is CancellationException) throw exception
            Log.e("safeApiCall", "API call failed with exception: ${exception.message}", exception)
            // Branch order matters because SocketTimeoutException is a subclass of IOException;
            // both map to TimeOut, and anything that is neither an HTTP nor an IO failure becomes
            // Unknown.
            when (exception) {
                is HttpException -> {
                    val code = exception.code()
                    // An absent error body becomes an empty string, and the parsing below must
                    // handle that.
                    val errorJson = exception.response()?.errorBody()?.string() ?: ""
                    // when takes the first matching branch, so 403 and 408 are handled before the
                    // general 400..499 range.
                    when (code) {
                        403 -> {
                            val errorObject = try {
                                Gson().fromJson(errorJson, JsonObject::class.java)
                            } catch (e: Exception) {
                                null
                            }
                            // Only a string "message" is kept. {"message":"Session expired"}
                            // yields that text, while {"message":5}, unparsable JSON or an empty
                            // body yield null.
                            val errorMessage = errorObject?.get("message")
                                ?.takeIf { it.isJsonPrimitive && it.asJsonPrimitive.isString }?.asString
                            Resource.Error(VeldetraException.NetworkException.AuthenticationError(errorMessage))
                        }
                        408 -> Resource.Error(VeldetraException.NetworkException.TimeOut)
                        in 400..499 -> {
                            Log.e("safeApiCall", "HTTP Client Error: $code - $errorJson")
                            // The parsed value is discarded. Only whether parsing threw decides
                            // the result: ParseError if it threw, Unknown if it parsed.
                            val parseFailed = try {
                                Gson().fromJson(errorJson, AddGeoResultModel::class.java)
                                false
                            } catch (e: Exception) {
                                true
                            }
                            if (parseFailed) {
                                Resource.Error(VeldetraException.NetworkException.ParseError)
                            } else {
                                Resource.Error(VeldetraException.NetworkException.Unknown)
                            }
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
