/*
 * Sends a status update for one consignment and turns the outcome into a Resource. The device
 * location and the signed-in user's name are gathered first and wrapped, with the consignment
 * number and status, into an OrderStatus inside the request body. Connectivity is then checked,
 * the API is called with the body plus the signature and attachment strings, and each failure is
 * mapped to a specific VeldetraException. Nothing is sent when the user lookup fails or no
 * connection is available.
 */
package veldetra.app.data.remote.repository_impl.home.consignments

import android.util.Log
import veldetra.app.data.remote.api.home.consignments.ConsignmentsApis
import veldetra.app.data.remote.dto.request.home.consignments.updateStatus.Geo
import veldetra.app.data.remote.dto.request.home.consignments.updateStatus.OrderStatus
import veldetra.app.data.remote.dto.request.home.consignments.updateStatus.UpdateStatusRequestBody
import veldetra.app.data.remote.dto.response.home.consignments.updateStatus.toDomainModel
import veldetra.app.data.remote.repository_impl.util.network.SafeApiCall
import veldetra.app.domain.infrastructure.VeldetraException
import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.home.consignments.consignmentDetail.UpdateStatusResponseModel
import veldetra.app.domain.repository.home.consignments.UpdateStatusRepository
import veldetra.app.domain.usecase.FetchUserMainInfoUseCase
import veldetra.app.domain.usecase.util.FetchLocationUseCase
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.io.IOException
import java.net.SocketTimeoutException
import kotlin.coroutines.cancellation.CancellationException
import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.HttpException

/**
 * Singleton repository with no mutable fields, so every call to updateStatus depends only on its
 * arguments and on the four injected collaborators.
 */
@Singleton
class UpdateStatusRepositoryImpl @Inject constructor(
    private val consignmentsApis: ConsignmentsApis,
    private val fetchUserMainInfoUseCase: FetchUserMainInfoUseCase,
    private val fetchLocationUseCase: FetchLocationUseCase,
    private val safeApiCall: SafeApiCall
) : UpdateStatusRepository {

    /**
     * Returns Success with the mapped response model, or Error for a failed user lookup, no
     * connection, or a failed call. CancellationException is the one exception that goes back to
     * the caller.
     */
    override suspend fun updateStatus(
        consignmentNo: String,
        status: String,
        otp: String,
        signatureBase64: String,
        attachmentsBase64: String,
        customerName: String
    ): Resource<UpdateStatusResponseModel> {
        val geoInfo = fetchLocationUseCase.fetchLocation()
        // Latitude and longitude are sent as strings, converted with toString.
        val geo = Geo(geoInfo.lat.toString(), geoInfo.long.toString())

        // A failed user lookup ends the update with TechnicalError before any request is built or
        // the connection is checked.
        val userName = try {
            fetchUserMainInfoUseCase().userName

        } catch (e: Exception) {
            Log.e("UpdateStatusRepo", "Could not fetch userNo for status update: ${e.message}", e)
            return Resource.Error(VeldetraException.GlobalException.TechnicalError)
        }

        Log.d("UpdateStatusRepo", "Attachments Base64: ${attachmentsBase64}")

        // The user name is sent in the userNo field.
        val orderStatus = OrderStatus(
            consignmentNo = consignmentNo,
            status = status,
            userNo = userName,
            geo = geo,
            nameOfOtpReceiver = customerName.ifEmpty { otp }
        )

        val updateStatusRequest = UpdateStatusRequestBody(
            orderStatus = orderStatus,
        )

        // Skip the request entirely when there is no connection
        if (!safeApiCall.networkConnectivityChecker.isInternetAvailable()) {
            Log.e("safeApiCall", "API call failed due to no internet connection.")
            return Resource.Error(VeldetraException.NetworkException.NetworkConnection)
        }

        return try {
            // The signature and attachments travel as separate API parameters, not inside the
            // request body.
            val response = consignmentsApis.updateStatus(
                updateStatusRequestBody = updateStatusRequest,

                signature = signatureBase64,

                scannedDocuments = attachmentsBase64,

            )
            Resource.Success(response.toDomainModel())
        } catch (e: Exception) {
            // Cancellation is rethrown so that a cancelled coroutine stops instead of being
            // reported as an Unknown error.
            if (e is CancellationException) throw e
            Log.e("safeApiCall", "API call failed with exception: ${e.message}", e)
            when (e) {
                is HttpException -> {
                    val code = e.code()
                    // The error body is read into a string once, here, and reused by the branches
                    // below; a missing body becomes an empty string.
                    val errorJson = e.response()?.errorBody()?.string() ?: ""
                    when {
                        // The branches are checked in order, so 403 and 408 are handled before the
                        // general 400..499 range can match them.
                        code == 403 -> {
                            val errorObject = try {
                                Gson().fromJson(errorJson, JsonObject::class.java)
                            } catch (parseException: Exception) {
                                null
                            }
                            // Only a string "message" field is passed on; a missing field, a
                            // non-string value or an unparseable body yields null.
                            val errorMessage = errorObject?.get("message")
                                ?.takeIf { it.isJsonPrimitive && it.asJsonPrimitive.isString }?.asString
                            Resource.Error(VeldetraException.NetworkException.AuthenticationError(errorMessage))
                        }
                        code == 408 -> Resource.Error(VeldetraException.NetworkException.TimeOut)
                        code in 400..499 -> {
                            Log.e("safeApiCall", "HTTP Client Error: $code - $errorJson")
                            // An error body that cannot be read as the response model is reported as a parse error
                            val isParseError = try {
                                // Gson returns null for an empty body without throwing, so an
                                // empty 4xx body gives Unknown, while malformed JSON gives
                                // ParseError.
                                Gson().fromJson(errorJson, UpdateStatusResponseModel::class.java)
                                false
                            } catch (parseException: Exception) {
                                true
                            }
                            if (isParseError) {
                                Resource.Error(VeldetraException.NetworkException.ParseError)
                            } else {
                                Resource.Error(VeldetraException.NetworkException.Unknown)
                            }
                        }
                        // Codes 500 through 599 map to ServerError; any code outside the ranges
                        // above, such as 302, falls to Unknown.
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
