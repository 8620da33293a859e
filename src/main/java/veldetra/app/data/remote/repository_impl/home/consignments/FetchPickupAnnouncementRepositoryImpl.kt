/*
 * Fetches the pickup notification list as a ConsignmentsListModel and wraps the outcome in a
 * Resource. The connectivity checker on the injected SafeApiCall decides whether the Retrofit call
 * runs at all. On success the response DTO is mapped with toConsignmentModel. Every exception
 * other than cancellation becomes a VeldetraException.NetworkException variant. The class keeps no
 * mutable state of its own, so one singleton instance can be shared across callers.
 */
package veldetra.app.data.remote.repository_impl.home.consignments

import android.util.Log
import veldetra.app.data.remote.api.home.consignments.ConsignmentsApis
import veldetra.app.data.remote.dto.response.home.consignments.getConsignmentsList.toConsignmentModel
import veldetra.app.data.remote.repository_impl.util.network.SafeApiCall
import veldetra.app.domain.infrastructure.VeldetraException
import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.home.consignments.consignmentsList.ConsignmentsListModel
import veldetra.app.domain.repository.home.announcement.IFetchPickupAnnouncementRepository
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.io.IOException
import java.util.concurrent.CancellationException
import java.net.SocketTimeoutException
import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.HttpException

@Singleton
class FetchPickupAnnouncementRepositoryImpl @Inject constructor(
    private val consignmentsApis: ConsignmentsApis,
    private val safeApiCall: SafeApiCall
) : IFetchPickupAnnouncementRepository {

    override suspend fun fetchPickupAnnouncementRepository(): Resource<ConsignmentsListModel> {
        // Returns NetworkConnection before any request is made, so the API is not called while the
        // device is offline.
        if (!safeApiCall.networkConnectivityChecker.isInternetAvailable()) {
            Log.e("safeApiCall", "API call failed due to no internet connection.")
            return Resource.Error(VeldetraException.NetworkException.NetworkConnection)
        }
          return  try {
            val responseDto = consignmentsApis.pickupNotification()
            Resource.Success(responseDto.toConsignmentModel())
        } catch (e: Exception) {
            // Cancellation is rethrown so that the calling coroutine still stops, because turning
            // it into a Resource.Error would swallow the cancel.
            if (e is CancellationException) throw e
            Log.e("safeApiCall", "API call failed with exception: " + e.message, e)
            when (e) {
                is HttpException -> {
                    val code = e.code()
                    // A missing response or error body becomes an empty string, and the parsing
                    // steps below must handle that.
                    val errorJson = e.response()?.errorBody()?.string() ?: ""
                    when {
                        // The when branches are tested in order, so 403 and 408 are caught before
                        // the general 400..499 range. For example, 404 reaches the client branch,
                        // 503 gives ServerError and 302 falls through to Unknown.
                        code == 403 -> {
                            val errorObject = try {
                                Gson().fromJson(errorJson, JsonObject::class.java)
                            } catch (parseException: Exception) {
                                null
                            }
                            // Only a top-level "message" field that holds a string is passed on. A
                            // missing field, a non-string value or JSON that cannot be parsed all
                            // yield AuthenticationError(null).
                            val errorMessage = errorObject?.get("message")
                                ?.takeIf { it.isJsonPrimitive && it.asJsonPrimitive.isString }?.asString
                            Resource.Error(VeldetraException.NetworkException.AuthenticationError(errorMessage))
                        }
                        code == 408 -> Resource.Error(VeldetraException.NetworkException.TimeOut)
                        code in 400 until 500 -> {
                            Log.e("safeApiCall", "HTTP Client Error: $code - $errorJson")
                            // A client error body that cannot be read as the model counts as a parse error
                            val parseFailed = try {
                                Gson().fromJson(errorJson, ConsignmentsListModel::class.java)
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
