/*
 * Searches for consignees by mobile number and a dir value, and wraps the result in a Resource.
 * The request object is built once. SafeApiCall then gets a lambda that maps the response to
 * SearchConsigneeResponse and a lambda that classifies failures, first by exception type and then,
 * for HTTP errors, by status code. The status mapping is the same as in ResendPodRepoImpl, except
 * that the 4xx probe parses against SearchConsigneeResponse.
 */
package veldetra.app.data.remote.repository_impl.home.consignments

import android.util.Log

import veldetra.app.data.remote.api.home.consignments.ConsignmentsApis
import veldetra.app.data.remote.dto.request.home.consignments.consignee.SearchConsigneeRequest
import veldetra.app.data.remote.dto.response.home.consignments.searchConsignee.toDomainModel
import veldetra.app.data.remote.repository_impl.util.network.SafeApiCall
import veldetra.app.domain.infrastructure.VeldetraException
import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.home.consignments.consignee.SearchConsigneeResponse
import veldetra.app.domain.repository.home.consignments.ISearchConsigneeRepository

import com.google.gson.Gson
import com.google.gson.JsonObject

import java.io.IOException
import java.net.SocketTimeoutException

import javax.inject.Inject
import javax.inject.Singleton

import retrofit2.HttpException

/**
 * The class holds only its two injected collaborators, so concurrent calls on the singleton share
 * no mutable state of its own.
 */
@Singleton
class SearchConsigneeRepositoryImpl @Inject constructor(
    private val consignmentsApis: ConsignmentsApis,
    private val safeApiCall: SafeApiCall
) : ISearchConsigneeRepository {

    override suspend fun searchConsignee(
        mobile: String,
        dir: Int
    ): Resource<SearchConsigneeResponse> {
        // mobile and dir are copied into the request unchanged, and dir's accepted values are not
        // checked here.
        val searchConsigneeRequest = SearchConsigneeRequest(
            mobile = mobile,
            dir = dir
        )
        return safeApiCall.performApiCall(
            apiCall = {
                val result = consignmentsApis.searchConsignee(
                    searchConsigneeRequest = searchConsigneeRequest
                )
                Resource.Success(result.toDomainModel())

            },
            onError = {
                when (it) {
                    is HttpException -> {
                        val statusCode = it.code()
                        // An OkHttp response body can be read only once, so it is read here a
                        // single time. The 403 parse, the log line and the 4xx probe all reuse
                        // this string.
                        val errorBody = it.response()?.errorBody()?.string() ?: ""

                        when {
                            // Order matters: 403 and 408 lie inside 400..499, so they must be
                            // matched before the range branch.
                            statusCode == 403 -> {
                                // Example: {"message":"Session invalid"} gives
                                // AuthenticationError("Session invalid"), while an empty body or a
                                // numeric message gives AuthenticationError(null).
                                val errorMessage = try {
                                    Gson().fromJson(errorBody, JsonObject::class.java)
                                } catch (e: Exception) {
                                    null
                                }?.get("message")
                                    ?.takeIf { it.isJsonPrimitive && it.asJsonPrimitive.isString }?.asString
                                Resource.Error(
                                    VeldetraException.NetworkException.AuthenticationError(
                                        errorMessage
                                    )
                                )
                            }

                            statusCode == 408 -> {
                                // The labeled return leaves the error lambda with TimeOut, the
                                // same value this branch would produce as a plain expression.
                                return@performApiCall Resource.Error( VeldetraException.NetworkException.TimeOut)
                            }

                            statusCode in 400..499 -> {
                                Log.e("safeApiCall", "HTTP Client Error: $statusCode - $errorBody")
                                // An error body that cannot be parsed is reported as a parse error
                                try {
                                    // The result is discarded, because only success or failure
                                    // matters. A body that deserializes maps to Unknown, and one
                                    // that throws maps to ParseError.
                                    Gson().fromJson(errorBody, SearchConsigneeResponse::class.java)
                                    Resource.Error(VeldetraException.NetworkException.Unknown)
                                } catch (e: Exception) {
                                    Resource.Error(VeldetraException.NetworkException.ParseError)
                                }
                            }

                            statusCode in 500..599 -> {
                                // Every code from 500 to 599 maps to ServerError. Any other code,
                                // such as a 3xx, lands in Unknown below.
                                Resource.Error(VeldetraException.NetworkException.ServerError)
                            }

                            else -> {
                                Resource.Error(VeldetraException.NetworkException.Unknown)
                            }
                        }
                    }

                    is SocketTimeoutException -> {
                        Resource.Error(VeldetraException.NetworkException.TimeOut)
                    }

                    is IOException -> {
                        // SocketTimeoutException is a subclass of IOException, so this branch
                        // catches every other I/O failure, and those are also reported as TimeOut.
                        Resource.Error(VeldetraException.NetworkException.TimeOut)
                    }

                    else -> {
                        // Any exception that is neither an HttpException nor an IOException is
                        // reported as Unknown.
                        Resource.Error(VeldetraException.NetworkException.Unknown)
                    }
                }
            }
        )
    }

}
