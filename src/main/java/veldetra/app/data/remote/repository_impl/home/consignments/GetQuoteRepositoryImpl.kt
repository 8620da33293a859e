/*
 * Fetches a shipping quote for a consignment. The domain request is mapped to a DTO, sent through
 * ConsignmentsApis.getQuote, and the reply is mapped back to GetQuoteResponseModel inside
 * Resource.Success. A connectivity check from SafeApiCall runs first and returns a
 * NetworkConnection error without making any request while offline. Every other exception except
 * cancellation is caught and turned into a Resource.Error. Its VeldetraException.NetworkException
 * kind depends on the exception type and, for HTTP failures, on the status code.
 */
package veldetra.app.data.remote.repository_impl.home.consignments

import android.util.Log

import veldetra.app.data.remote.api.home.consignments.ConsignmentsApis
import veldetra.app.data.remote.dto.response.home.consignments.getQuote.toDomainModel
import veldetra.app.data.remote.repository_impl.util.network.SafeApiCall
import veldetra.app.domain.infrastructure.VeldetraException
import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.home.consignments.getQuoteModel.request.GetQuoteRequestModel
import veldetra.app.domain.model.home.consignments.getQuoteModel.response.GetQuoteResponseModel
import veldetra.app.domain.repository.home.consignments.IGetQuoteRepository

import com.google.gson.Gson
import com.google.gson.JsonObject

import java.io.IOException
import java.net.SocketTimeoutException
import kotlin.coroutines.cancellation.CancellationException

import javax.inject.Inject
import javax.inject.Singleton

import retrofit2.HttpException

@Singleton
class GetQuoteRepositoryImpl @Inject constructor(private val consignmentsApis: ConsignmentsApis,
                                                 private val safeApiCall: SafeApiCall) : IGetQuoteRepository{
    override suspend fun getQuote(getQuoteRequestModel: GetQuoteRequestModel): Resource<GetQuoteResponseModel> {
        if (!safeApiCall.networkConnectivityChecker.isInternetAvailable()) {
            Log.e("safeApiCall", "API call failed due to no internet connection.")
            return Resource.Error(VeldetraException.NetworkException.NetworkConnection)
        }
        return try {
            Resource.Success(consignmentsApis.getQuote(getQuoteRequestModel.toDtoModel()).toDomainModel())
        } catch (e: Exception) {
            // Coroutine cancellation must keep propagating; catching it into a Resource.Error
            // would let a cancelled caller carry on as if the call had merely failed.
            if (e is CancellationException) throw e
            Log.e("safeApiCall", "API call failed with exception: ${e.message}", e)
            when (e) {
                is HttpException -> {
                    val code = e.code()
                    // The error body is read once here and reused for the log line and the parsing
                    // below; a missing response or body yields an empty string.
                    val errorJson = e.response()?.errorBody()?.string() ?: ""
                    when (code) {
                        403 -> {
                            val errorObject = try {
                                Gson().fromJson(errorJson, JsonObject::class.java)
                            } catch (ex: Exception) {
                                null
                            }
                            // Only a string-valued "message" field is taken: for a body
                            // {"message":"denied"} the error carries "denied", while a numeric or
                            // object message, or a body Gson fails to parse, leaves it null.
                            val errorMessage = errorObject?.get("message")
                                ?.takeIf { it.isJsonPrimitive && it.asJsonPrimitive.isString }?.asString
                            Resource.Error(VeldetraException.NetworkException.AuthenticationError(errorMessage))
                        }
                        // Branches are tried in order, so 408 lands here as TimeOut before the
                        // general 400..499 range can claim it.
                        408 -> Resource.Error(VeldetraException.NetworkException.TimeOut)
                        in 400..499 -> {
                            Log.e("safeApiCall", "HTTP Client Error: $code - $errorJson")
                            // A client error body that can't be read as the response model is a parse error
                            val isParseError = try {
                                Gson().fromJson(errorJson, GetQuoteResponseModel::class.java)
                                false
                            } catch (ex: Exception) {
                                true
                            }
                            if (isParseError) {
                                Resource.Error(VeldetraException.NetworkException.ParseError)
                            } else {
                                // Reached when Gson accepted the body without throwing, so the
                                // client error is reported as Unknown rather than ParseError.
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
