/*
 * Exposes profile operations (transaction history, withdrawal, credit, messages and support
 * messages) as suspend calls that return Resource values instead of throwing. Each public method
 * wraps its arguments in a request DTO, passes a lambda calling ProfileApis to the shared
 * performApiCall helper, and supplies a mapper from the response DTO to a domain model. The helper
 * checks connectivity first, then runs the call and turns either the mapped result or the caught
 * exception into a Success or an Error carrying a VeldetraException category. Of SafeApiCall, only
 * its connectivity checker is used here.
 */
package veldetra.app.data.remote.repository_impl.profile

import android.util.Log

import veldetra.app.data.remote.api.profile.ProfileApis
import veldetra.app.data.remote.dto.request.profile.fetchTransaction.FetchTransactionsRequestBody
import veldetra.app.data.remote.dto.request.profile.supportMessage.SupportMessageRequestDto
import veldetra.app.data.remote.dto.request.profile.withdraw.WithdrawRequestBody
import veldetra.app.data.remote.dto.response.profile.fetchCredit.toDomainModel
import veldetra.app.data.remote.dto.response.profile.fetchMessages.toDomainModel
import veldetra.app.data.remote.dto.response.profile.fetchTransactions.toDomainModel
import veldetra.app.data.remote.dto.response.profile.supportMessage.toDomainModel
import veldetra.app.data.remote.dto.response.profile.withdraw.toDomainModel
import veldetra.app.data.remote.repository_impl.util.network.SafeApiCall
import veldetra.app.domain.infrastructure.VeldetraException
import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.profile.messages.MessagesList
import veldetra.app.domain.model.profile.supportMessgae.SupportMessageModel
import veldetra.app.domain.model.profile.wallet.credit.FetchCreditModel
import veldetra.app.domain.model.profile.wallet.transactions.TransactionList
import veldetra.app.domain.model.profile.wallet.withdraw.WithdrawModel
import veldetra.app.domain.repository.profile.IProfileRepository

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject

import java.io.IOException
import java.net.SocketTimeoutException

import kotlin.coroutines.cancellation.CancellationException

import javax.inject.Inject
import javax.inject.Singleton

import okhttp3.ResponseBody

import retrofit2.HttpException

/**
 * Each method builds its request body and delegates to performApiCall, which returns Success or
 * Error and does not rethrow the exceptions it catches, except coroutine cancellation.
 */
@Singleton
class ProfileRepositoryImpl @Inject constructor(private val profileApis:ProfileApis,
                                                private val safeApiCall: SafeApiCall): IProfileRepository {
    override suspend fun fetchTransactions(
        from: Long, to: Long
    ): Resource<TransactionList> {
        // The range bounds go into the body exactly as given, with no ordering or unit check on
        // this side.
        val requestBody = FetchTransactionsRequestBody(from, to)
        return performApiCall(
            apiCall = { profileApis.fetchTransactions(requestBody) },
            mapToDomain = { it.toDomainModel() })
    }


    override suspend fun withdraw(
        amount: String
    ): Resource<WithdrawModel> {
        // The amount stays a String, so it is sent exactly as the caller formatted it, with no
        // parsing or range check here.
        val requestBody = WithdrawRequestBody(amount)
        return performApiCall(
            apiCall = { profileApis.withdraw(requestBody) },
            mapToDomain = { it.toDomainModel() })
    }

    override suspend fun fetchCredit(): Resource<FetchCreditModel> {
        return performApiCall(apiCall = { profileApis.fetchCredit() }, mapToDomain = {it.toDomainModel()})
    }

    override suspend fun fetchMessages(): Resource<MessagesList> {
        return performApiCall(apiCall = { profileApis.fetchMessages() }, mapToDomain = {it.toDomainModel()})
    }

    override suspend fun sendSupportMessage(title: String, body: String): Resource<SupportMessageModel> {
        val requestBody = SupportMessageRequestDto(title, body)
        return performApiCall(
            apiCall = { profileApis.sendSupportMessage(requestBody) },
            mapToDomain = { it.toDomainModel() })
    }

    // Runs the call only when online and maps failures to the matching VeldetraException.
    private suspend inline fun <T, reified R> performApiCall(
        apiCall: suspend () -> T,
        mapToDomain: (T) -> R
    ): Resource<R> {
        // The connectivity check runs before apiCall, so when offline no request is made. It is a
        // snapshot, so a connection lost after it shows up later as an IOException and is reported
        // as TimeOut.
        if (!safeApiCall.networkConnectivityChecker.isInternetAvailable()) {
            Log.e("safeApiCall", "API call failed due to no internet connection.")
            return Resource.Error(VeldetraException.NetworkException.NetworkConnection)
        }
        return try {
            val response = apiCall()
            // mapToDomain runs inside the try, so an exception thrown while mapping becomes
            // Unknown, unless it is one of the exception types checked below.
            Resource.Success(mapToDomain(response))
        } catch (e: CancellationException) {
            // Rethrowing keeps coroutine cancellation working. Without it, the generic Exception
            // catch would swallow cancellation and hand an Error back to a coroutine that was
            // already cancelled.
            throw e
        } catch (e: Exception) {
            Log.e("safeApiCall", "API call failed with exception: ${e.message}", e)
            // SocketTimeoutException is an IOException, and both map to TimeOut. Its separate
            // branch therefore gives the same result as the broader IOException branch that
            // follows it.
            when (e) {
                is HttpException -> {
                    val code = e.code()
                    val errorBody: ResponseBody? = e.response()?.errorBody()
                    // string() consumes the error body, so it is read only once here and reused by
                    // the branches below. A missing body becomes an empty string.
                    val errorJson = errorBody?.string() ?: ""
                    when {
                        // The when branches are tested from top to bottom, so 403 and 408 are
                        // handled before the 400..499 range. For example, 404 fails the first two
                        // checks and lands in the client-error branch, while 403 never reaches it.
                        code == 403 -> {
                            val errorObject: JsonObject? = try {
                                Gson().fromJson(errorJson, JsonObject::class.java)
                            } catch (parseException: Exception) {
                                null
                            }
                            // The message is kept only when it is a JSON string. For example,
                            // {"message": 5} or a body without the key passes null to
                            // AuthenticationError.
                            val messageElement: JsonElement? = errorObject?.get("message")
                                ?.takeIf { it.isJsonPrimitive && it.asJsonPrimitive.isString }
                            Resource.Error(VeldetraException.NetworkException.AuthenticationError(messageElement?.asString))
                        }
                        code == 408 -> Resource.Error(VeldetraException.NetworkException.TimeOut)
                        code in 400..499 -> {
                            Log.e("safeApiCall", "HTTP Client Error: $code - $errorJson")
                            // A body that cannot be read as the domain model counts as a parse error.
                            val isParseError = try {
                                // Because the helper is inline, R is reified and R::class.java is
                                // available at runtime. The parsed value is discarded, and only
                                // whether parsing throws matters.
                                Gson().fromJson(errorJson, R::class.java)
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
                        // For example, 503 maps to ServerError. A code outside 400..599, such as
                        // 302, falls through to Unknown.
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
