/*
 * Sends a resend-POD request for one consignment number and returns the outcome as a Resource. The
 * request body is built first. SafeApiCall then gets two lambdas: one maps the API response to
 * ResendPodModel, and the other sorts failures into VeldetraException network cases. Failures are
 * sorted by exception type first and then, for HTTP errors, by status code.
 */
package veldetra.app.data.remote.repository_impl.home.consignments

import android.util.Log

import veldetra.app.data.remote.api.home.consignments.ConsignmentsApis
import veldetra.app.data.remote.dto.request.home.consignments.resendPod.ResendPodRequest
import veldetra.app.data.remote.dto.response.home.consignments.resendPodResponse.toDomainModel
import veldetra.app.data.remote.repository_impl.util.network.SafeApiCall
import veldetra.app.domain.infrastructure.VeldetraException
import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.home.consignments.resendPod.ResendPodModel
import veldetra.app.domain.repository.home.consignments.IResendPodRepository

import com.google.gson.Gson
import com.google.gson.JsonObject

import java.io.IOException
import java.net.SocketTimeoutException

import javax.inject.Inject
import javax.inject.Singleton

import retrofit2.HttpException

@Singleton
class ResendPodRepoImpl @Inject constructor(
    private val consignmentsApis: ConsignmentsApis,
    private val safeApiCall: SafeApiCall
) : IResendPodRepository {

    /**
     * cn is placed into consignmentNo unchanged, with no blank or format check, so an empty string
     * is sent as is.
     */
    override suspend fun resendPod(cn: String): Resource<ResendPodModel> {
        val resendPodRequest = ResendPodRequest(consignmentNo = cn)

        return safeApiCall.performApiCall(
            apiCall = {
                val result = consignmentsApis.resendPod(resendPodRequest)
                Resource.Success(result.toDomainModel())
            },
            onError = {
                when (it) {
                    is HttpException -> {
                        val statusCode = it.code()
                        // A missing response or error body becomes an empty string, so the 403 and
                        // 4xx branches below always have a non-null string to parse.
                        val errorBody = it.response()?.errorBody()?.string() ?: ""
                        // Branches are tested top to bottom, so 403 and 408 must stay ahead of the
                        // 400..499 range that also contains them.
                        when {
                            statusCode == 403 -> {
                                // Example: a body of {"message":"Token expired"} yields
                                // AuthenticationError("Token expired"). Malformed JSON, an empty
                                // body, a missing key or a non-string message all yield a null
                                // message instead of throwing.
                                val authorizeMessage = try {
                                    Gson().fromJson(errorBody, JsonObject::class.java)
                                } catch (e: Exception) {
                                    null
                                }?.get("message")
                                    ?.takeIf { it.isJsonPrimitive && it.asJsonPrimitive.isString }?.asString
                                Resource.Error(
                                    VeldetraException.NetworkException.AuthenticationError(
                                        authorizeMessage
                                    )
                                )
                            }

                            statusCode == 408 -> Resource.Error(VeldetraException.NetworkException.TimeOut)

                            statusCode in 400..499 -> {
                                Log.e("safeApiCall", "HTTP Client Error: $statusCode - $errorBody")
                                // An error body that cannot be parsed is reported as a parse error
                                try {
                                    // The parsed object is thrown away, since parsing only decides
                                    // the error kind. A body Gson accepts gives Unknown, and a
                                    // body it rejects gives ParseError.
                                    Gson().fromJson(errorBody, ResendPodModel::class.java)
                                    Resource.Error(VeldetraException.NetworkException.Unknown)
                                } catch (e: Exception) {
                                    Resource.Error(VeldetraException.NetworkException.ParseError)
                                }
                            }

                            // Any 5xx code becomes ServerError; codes outside 400..599, such as
                            // 3xx, fall through to Unknown.
                            statusCode in 500..599 -> Resource.Error(VeldetraException.NetworkException.ServerError)

                            else -> Resource.Error(VeldetraException.NetworkException.Unknown)
                        }
                    }
                    is SocketTimeoutException -> Resource.Error(VeldetraException.NetworkException.TimeOut)
                    is IOException -> Resource.Error(VeldetraException.NetworkException.TimeOut)
                    else -> Resource.Error(VeldetraException.NetworkException.Unknown)
                }
            }
        )
    }

}
