/*
 * Looks up one consignment by tracking code for the current user and turns the outcome into a
 * Resource instead of throwing. Both fetchCn and refreshCn take the same path: read the user
 * number from FetchUserMainInfoUseCase, build a FetchCnRequestBody, check connectivity through
 * SafeApiCall's checker, call a ConsignmentsApis endpoint, and map the first returned item to a
 * ConModel. Every failure except coroutine cancellation is translated into a
 * VeldetraException.NetworkException subtype. The two methods differ only in the endpoint they
 * call, so any change to the error mapping has to be made in both.
 */
package veldetra.app.data.remote.repository_impl.home.consignments

import android.util.Log

import veldetra.app.data.remote.api.home.consignments.ConsignmentsApis
import veldetra.app.data.remote.dto.request.home.consignments.FetchCnRequestBody
import veldetra.app.data.remote.dto.response.home.consignments.getConsignmentsList.toConObjectsModel
import veldetra.app.data.remote.repository_impl.util.network.SafeApiCall
import veldetra.app.domain.infrastructure.VeldetraException
import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.home.consignments.consignmentsList.ConModel
import veldetra.app.domain.repository.home.consignments.FetchCnRepository
import veldetra.app.domain.usecase.FetchUserMainInfoUseCase

import com.google.gson.Gson
import com.google.gson.JsonObject

import java.io.IOException
import java.net.SocketTimeoutException
import kotlin.coroutines.cancellation.CancellationException

import javax.inject.Inject
import javax.inject.Singleton

import retrofit2.HttpException

/**
 * A singleton that holds only its injected collaborators and no mutable state, so concurrent calls
 * share nothing else.
 */
@Singleton
class FetchCnRepositoryImpl @Inject constructor(
    private val consignmentsApis: ConsignmentsApis,
    private val fetchUserMainInfoUseCase: FetchUserMainInfoUseCase,
    private val safeApiCall: SafeApiCall
) : FetchCnRepository {
    /**
     * The user number is read before the connectivity check, so a failure there reports Unknown
     * even when the device is offline.
     */
    override suspend fun fetchCn(cn: String): Resource<ConModel> {
        val userNo = try {
            fetchUserMainInfoUseCase.invoke().userNo
        } catch (e: Exception) {
            // Any failure reading the user info ends the whole function early with Unknown, and no
            // request is sent.
            return Resource.Error(
                VeldetraException.NetworkException.Unknown
            )
        }
        val requestBody = FetchCnRequestBody(
            trackCode = cn,
            userNo = userNo,
            moj = 1
        )

        // When offline, it returns NetworkConnection without touching the API. Only the
        // connectivity checker of safeApiCall is used here.
        return if (!safeApiCall.networkConnectivityChecker.isInternetAvailable()) {
            // Consistent logging using Android's Log utility
            Log.e("safeApiCall", "API call failed due to no internet connection.")
            Resource.Error(VeldetraException.NetworkException.NetworkConnection)
        } else {
            try {
                // Call the API directly
                val response = consignmentsApis.fetchCn(requestBody)
                val consignmentList = response.objects.cons
                // A null or empty list is not an error. The caller gets Success with a default
                // ConModel, so "no match" and "found" are both Success.
                val data = if (consignmentList.isNullOrEmpty()) {
                    ConModel()
                } else {
                    // Only element 0 is converted, and any further items in the response are
                    // dropped.
                    consignmentList[0].toConObjectsModel()
                }
                Resource.Success(data)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // Every failure is logged with its stack trace before being mapped to a
                // VeldetraException.
                Log.e("safeApiCall", "API call failed with exception: ${e.message}", e)
                when (e) {
                    is HttpException -> {
                        // API-specific HTTP errors
                        val code = e.code()
                        // Read body once as String
                        val errBody = e.response()?.errorBody()?.string().orEmpty()
                        // Branch order matters because when takes the first match. 403 and 408 are
                        // checked before the 400..499 range, so 408 gives TimeOut, 404 falls into
                        // the range, and a status such as 302 reaches else and becomes Unknown.
                        when (code) {
                            // Authentication (403)
                            403 -> {
                                // Use JsonObject for flexible error message parsing
                                val resultObject = try {
                                    Gson().fromJson(errBody, JsonObject::class.java)  // Try to parse the error body as JSON
                                } catch (ex: Exception) {
                                    null
                                }
                                // The message is kept only when "message" is a JSON string.
                                // {"message":"expired"} gives "expired", while {"message":42}, a
                                // JSON array, or an unparsable body gives null.
                                val msg = resultObject?.get("message")
                                    ?.takeIf { it.isJsonPrimitive && it.asJsonPrimitive.isString }?.asString
                                Resource.Error(VeldetraException.NetworkException.AuthenticationError(msg))
                            }

                            // Timeout (408)
                            408 -> {
                                Resource.Error(VeldetraException.NetworkException.TimeOut)
                            }
                            // Other 4xx
                            in 400..499 -> {
                                // Log with tag and message for debugging
                                Log.e("safeApiCall", "HTTP Client Error: $code - $errBody")
                                // Consolidate ParseError and other 4xx errors
                                val isParseError = try {
                                    // Check if it's a parsing error by trying to parse  error body
                                    Gson().fromJson(errBody, ConModel::class.java)
                                    // A 4xx body that Gson can bind to ConModel maps to Unknown.
                                    // An empty body makes Gson return null without throwing, so it
                                    // also ends as Unknown.
                                    false
                                } catch (ex: Exception) {
                                    // Only a body Gson rejects as malformed JSON, for example
                                    // plain text or HTML, leads to ParseError.
                                    true // If parsing fails, this is likely a parse error
                                }

                                if (isParseError) {
                                    Resource.Error(VeldetraException.NetworkException.ParseError)
                                } else {
                                    Resource.Error(VeldetraException.NetworkException.Unknown)
                                }
                            }
                            // Server errors (5xx)
                            in 500..599 -> {
                                Resource.Error(VeldetraException.NetworkException.ServerError)
                            }
                            // Any other status
                            else -> Resource.Error(VeldetraException.NetworkException.Unknown)
                        }
                    }
                    // Timeouts and general I/O issues
                    is SocketTimeoutException,
                    is IOException,
                        -> {
                        // Both cases map to TimeOut, because SocketTimeoutException is itself an
                        // IOException. A dropped connection is therefore reported the same as a
                        // timeout.
                        Resource.Error(VeldetraException.NetworkException.TimeOut)
                    }
                    // Catch-all for other errors
                    else -> {
                        // Anything else, such as an exception thrown while mapping the response
                        // with toConObjectsModel, ends as Unknown.
                        Resource.Error(VeldetraException.NetworkException.Unknown)
                    }
                }
            }
        }
    }

    /**
     * Has the same flow and error mapping as fetchCn but calls updateFromVendor. Any edit to one
     * method's mapping must be mirrored in the other.
     */
    override suspend fun refreshCn(cn: String): Resource<ConModel> {
        val userNo = try {
            // As in fetchCn, failing to obtain the user number returns Unknown before connectivity
            // is checked.
            fetchUserMainInfoUseCase.invoke().userNo
        } catch (e: Exception) {
            return Resource.Error(
                VeldetraException.NetworkException.Unknown
            )
        }
        val requestBody = FetchCnRequestBody(
            trackCode = cn,
            userNo = userNo,
            moj = 1
        )

        // The offline case returns NetworkConnection without calling updateFromVendor.
        return if (!safeApiCall.networkConnectivityChecker.isInternetAvailable()) {
            // Consistent logging using Android's Log utility
            Log.e("safeApiCall", "API call failed due to no internet connection.")
            Resource.Error(VeldetraException.NetworkException.NetworkConnection)
        } else {
            try {
                // Call the API directly
                val response = consignmentsApis.updateFromVendor(requestBody)
                val consignmentList = response.objects.cons
                val data = if (consignmentList.isNullOrEmpty()) {
                    ConModel()
                } else {
                    // Only the first item is mapped, and an empty or null list still returns
                    // Success with a default ConModel.
                    consignmentList[0].toConObjectsModel()
                }
                Resource.Success(data)
            } catch (e: CancellationException) {
                // Cancellation must escape here too, or a cancelled refresh would surface as an
                // Unknown error.
                throw e
            } catch (e: Exception) {
                Log.e("safeApiCall", "API call failed with exception: ${e.message}", e)
                when (e) {
                    is HttpException -> {
                        // API-specific HTTP errors
                        val code = e.code()
                        // Read body once as String
                        val errBody = e.response()?.errorBody()?.string().orEmpty()
                        // Uses the same ordering as fetchCn: 403 and 408 come before the 4xx
                        // range, 5xx goes to ServerError, and any other status goes to Unknown.
                        when (code) {
                            // Authentication (403)
                            403 -> {
                                // Use JsonObject for flexible error message parsing
                                val resultObject = try {
                                    Gson().fromJson(errBody, JsonObject::class.java)  // Try to parse the error body as JSON
                                } catch (ex: Exception) {
                                    null
                                }
                                val msg = resultObject?.get("message")
                                    ?.takeIf { it.isJsonPrimitive && it.asJsonPrimitive.isString }?.asString
                                // A null message is passed through when the 403 body has no string
                                // "message" field.
                                Resource.Error(VeldetraException.NetworkException.AuthenticationError(msg))
                            }

                            // Timeout (408)
                            408 -> {
                                Resource.Error(VeldetraException.NetworkException.TimeOut)
                            }
                            // Other 4xx
                            in 400..499 -> {
                                // Log with tag and message for debugging
                                Log.e("safeApiCall", "HTTP Client Error: $code - $errBody")
                                // Consolidate ParseError and other 4xx errors
                                val isParseError = try {
                                    // Check if it's a parsing error by trying to parse  error body
                                    Gson().fromJson(errBody, ConModel::class.java)
                                    false
                                } catch (ex: Exception) {
                                    true // If parsing fails, this is likely a parse error
                                }

                                if (isParseError) {
                                    // ParseError is returned only when the error body cannot be
                                    // bound to ConModel. An empty body counts as parseable and
                                    // yields Unknown.
                                    Resource.Error(VeldetraException.NetworkException.ParseError)
                                } else {
                                    Resource.Error(VeldetraException.NetworkException.Unknown)
                                }
                            }
                            // Server errors (5xx)
                            in 500..599 -> {
                                Resource.Error(VeldetraException.NetworkException.ServerError)
                            }
                            // Any other status
                            else -> Resource.Error(VeldetraException.NetworkException.Unknown)
                        }
                    }
                    // Timeouts and general I/O issues
                    is SocketTimeoutException,
                    is IOException,
                        -> {
                        // Connection failures and socket timeouts both become TimeOut, as in
                        // fetchCn.
                        Resource.Error(VeldetraException.NetworkException.TimeOut)
                    }
                    // Catch-all for other errors
                    else -> {
                        Resource.Error(VeldetraException.NetworkException.Unknown)
                    }
                }
            }
        }
    }
}
