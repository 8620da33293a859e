package veldetra.app.data.remote.repository_impl.home.consignments

import android.util.Log
import veldetra.app.data.remote.api.home.consignments.ConsignmentsApis
import veldetra.app.data.remote.dto.request.home.consignments.fetchStatusList.FetchStatusListRequestBody
import veldetra.app.data.remote.dto.response.home.consignments.fetchStatusList.toDomainModel
import veldetra.app.data.remote.repository_impl.util.network.SafeApiCall
import veldetra.app.domain.infrastructure.VeldetraException
import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.home.consignments.consignmentDetail.statusList.FetchStatusListResponseModel
import veldetra.app.domain.repository.home.consignments.FetchStatusListRepository
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import java.net.SocketTimeoutException
import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.HttpException

@Singleton
class FetchStatusListRepositoryImpl @Inject constructor(
    private val consignmentsApis: ConsignmentsApis,
    private val safeApiCall: SafeApiCall
) : FetchStatusListRepository {


    /**
     * The request is built from type with a fixed second argument of 1. Every failure inside the
     * call, other than cancellation, comes back as Resource.Error instead of being thrown.
     */
    override suspend fun fetchStatusList(type: String): Resource<FetchStatusListResponseModel> {
        val requestBody = FetchStatusListRequestBody(
            type, 1
        )
        // The check runs after the body is built but before any network work. When offline, it
        // returns NetworkConnection without calling the API.
        if (!safeApiCall.networkConnectivityChecker.isInternetAvailable()) {
            Log.e("safeApiCall", "API call failed due to no internet connection.")
            return Resource.Error(VeldetraException.NetworkException.NetworkConnection)
        }
        return try {
            val responseDto = consignmentsApis.fetchStatusList(requestBody)
            Resource.Success(responseDto.toDomainModel())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e("safeApiCall", "API call failed with exception: " + e.message, e)
            when (e) {
                is HttpException -> {
                    val code = e.code()
                    // Reading the error body consumes it, so it is read once here and reused by
                    // both the 403 branch and the client-error branch. An absent body becomes an
                    // empty string.
                    val errorJson = e.response()?.errorBody()?.string() ?: ""
                    when {
                        // 403 is matched before the 400..499 range. Its "message" field is
                        // extracted only when it is a JSON string, so any other shape yields
                        // AuthenticationError(null).
                        code == 403 -> {
                            val errorObject = try {
                                Gson().fromJson(errorJson, JsonObject::class.java)
                            } catch (parseException: Exception) {
                                null
                            }
                            val errorMessage = errorObject?.get("message")
                                ?.takeIf { it.isJsonPrimitive && it.asJsonPrimitive.isString }?.asString
                            Resource.Error(VeldetraException.NetworkException.AuthenticationError(errorMessage))
                        }
                        code == 408 -> Resource.Error(VeldetraException.NetworkException.TimeOut)
                        code in 400 until 500 -> {
                            Log.e("safeApiCall", "HTTP Client Error: $code - $errorJson")
                            // A client error body that cannot be read as the model counts as a parse error
                            val parseFailed = try {
                                Gson().fromJson(errorJson, FetchStatusListResponseModel::class.java)
                                false
                            } catch (parseException: Exception) {
                                true
                            }
                            // A client error body that does parse as the model, such as a 404 with
                            // a well-formed body, still ends as Unknown and never as a success.
                            if (parseFailed) {
                                Resource.Error(VeldetraException.NetworkException.ParseError)
                            } else {
                                Resource.Error(VeldetraException.NetworkException.Unknown)
                            }
                        }
                        // 5xx statuses map to ServerError. Anything outside 400..599, such as a
                        // 3xx status, falls through to Unknown.
                        code in 500 until 600 -> Resource.Error(VeldetraException.NetworkException.ServerError)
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
