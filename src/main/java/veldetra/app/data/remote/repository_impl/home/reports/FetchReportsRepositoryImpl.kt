package veldetra.app.data.remote.repository_impl.home.reports

import android.util.Log

import veldetra.app.data.remote.api.home.reports.ReportsApis
import veldetra.app.data.remote.dto.request.home.reports.FetchReportRequestBody
import veldetra.app.data.remote.dto.response.home.reports.toDomainModel
import veldetra.app.data.remote.repository_impl.util.network.SafeApiCall
import veldetra.app.domain.infrastructure.VeldetraException
import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.home.reports.ReportsListModel
import veldetra.app.domain.repository.home.reports.FetchReportRepository
import veldetra.app.domain.usecase.FetchUserMainInfoUseCase

import com.google.gson.Gson
import com.google.gson.JsonObject

import java.io.IOException
import java.net.SocketTimeoutException
import kotlin.coroutines.cancellation.CancellationException

import javax.inject.Inject
import javax.inject.Singleton

import retrofit2.HttpException

@Singleton
class FetchReportsRepositoryImpl @Inject constructor(
    private val fetchReportsApis: ReportsApis,
    private val fetchUserMainInfoUseCase: FetchUserMainInfoUseCase,
    private val safeApiCall: SafeApiCall
) : FetchReportRepository {
    /**
     * The parameters are declared as dateTo then dateFrom and copied unchanged into toDate and
     * fromDate, so callers should pass them by name or keep this order.
     */
    override suspend fun fetchReports(
        dateTo: Long,
        dateFrom: Long
    ): Resource<ReportsListModel> {
        //get user no for api body
        val userNo = try {
            // Any exception from the user lookup ends the call early with Unknown, so no request
            // is ever built without a userNo.
            fetchUserMainInfoUseCase.invoke().userNo
        } catch (e: Exception) {
            Log.e("FetchReportsRepo", "Could not fetch userNo for reports: ${e.message}", e)
            return Resource.Error(VeldetraException.NetworkException.Unknown)
        }
        //make request body for api
        val request = FetchReportRequestBody(
            userNo = userNo,
            fromDate = dateFrom,
            toDate = dateTo
        )
        //call api
        if (!safeApiCall.networkConnectivityChecker.isInternetAvailable()) {
            // This check runs after the user lookup, so with no internet the lookup still happens
            // but the API is never called.
            Log.e("safeApiCall", "API call failed due to no internet connection.")
            return Resource.Error(VeldetraException.NetworkException.NetworkConnection)
        }
        return try {
            Resource.Success(fetchReportsApis.fetchReports(request).toDomainModel())
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation propagates instead of being reported as an error
            // result.
            throw e
        } catch (e: Exception) {
            Log.e("safeApiCall", "API call failed with exception: ${e.message}", e)
            // SocketTimeoutException is an IOException, so both map to TimeOut, and any other
            // exception type maps to Unknown.
            when (e) {
                is HttpException -> {
                    val code = e.code()
                    // The error body is read once here and shared by the branches below, and a
                    // missing body becomes an empty string.
                    val errorJson = e.response()?.errorBody()?.string() ?: ""
                    // Branch order matters: 403 and 408 are tested before the 400..499 range, so
                    // 404 reaches the generic client branch while 403 and 408 never do.
                    when {
                        code == 403 -> {
                            val errorObject: JsonObject? = try {
                                Gson().fromJson(errorJson, JsonObject::class.java)
                            } catch (parseException: Exception) {
                                null
                            }
                            // Only a string message is kept: {"message":"Expired"} gives
                            // "Expired", while {"message":5}, a missing key or an unparsable body
                            // gives null.
                            val errorMessage = errorObject?.get("message")
                                ?.takeIf { it.isJsonPrimitive && it.asJsonPrimitive.isString }?.asString
                            Resource.Error(VeldetraException.NetworkException.AuthenticationError(errorMessage))
                        }

                        code == 408 -> Resource.Error(VeldetraException.NetworkException.TimeOut)

                        code in 400..499 -> {
                            Log.e("safeApiCall", "HTTP Client Error: $code - $errorJson")
                            // a client error body that can't be read as the model counts as a parse error
                            val parseFailed = try {
                                // The parsed value is discarded, and only whether Gson throws
                                // decides between ParseError and Unknown.
                                Gson().fromJson(errorJson, ReportsListModel::class.java)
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

                        // For example 503 gives ServerError, while a code outside 400..599, such
                        // as 302, falls to else and gives Unknown.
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
