package veldetra.app.data.remote.repository_impl.home.manifest

import android.util.Log

import veldetra.app.data.remote.api.home.manifest.ManifestApis
import veldetra.app.data.remote.dto.request.home.manifest.CheckCnRequestDto
import veldetra.app.data.remote.dto.request.home.manifest.FetchExpectedDataRequest
import veldetra.app.data.remote.dto.request.home.manifest.saveManifest.Order
import veldetra.app.data.remote.dto.request.home.manifest.saveManifest.SaveManifestRequestDto
import veldetra.app.data.remote.dto.response.home.manifest.checkCn.toDomainModel
import veldetra.app.data.remote.dto.response.home.manifest.expectedData.toDomainModel
import veldetra.app.data.remote.dto.response.home.manifest.saveManifest.toDomainModel
import veldetra.app.data.remote.repository_impl.util.network.SafeApiCall
import veldetra.app.domain.infrastructure.VeldetraException
import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.home.manifest.CheckCnModel
import veldetra.app.domain.model.home.manifest.ExpectedConsListModel
import veldetra.app.domain.model.home.manifest.SaveManifestModel
import veldetra.app.domain.repository.home.manifest.IManifestRepository

import com.google.gson.Gson
import com.google.gson.JsonObject

import java.io.IOException
import java.net.SocketTimeoutException
import kotlin.coroutines.cancellation.CancellationException

import javax.inject.Inject
import javax.inject.Singleton

import retrofit2.HttpException

/**
 * Each call below checks connectivity first, then maps any failure to a VeldetraException inside
 * Resource.Error instead of throwing. The three methods share the same mapping.
 */
@Singleton
class FetchManifestRepoImpl @Inject constructor(
    private val manifestApis: ManifestApis,
    private val safeApiCall: SafeApiCall,
) : IManifestRepository {

    /**
     * Sends agentNo and statusId in one FetchExpectedDataRequest and, on success, wraps the
     * response mapped to ExpectedConsListModel in Resource.Success.
     */
    override suspend fun fetchExpectedData(
        agentNo: String,
        statusId: String
    ): Resource<ExpectedConsListModel> {
        val request = FetchExpectedDataRequest(agentNo, statusId)
        // When the checker reports no internet, the method returns NetworkConnection before any
        // API call, so the request built above goes unsent.
        if (!safeApiCall.networkConnectivityChecker.isInternetAvailable()) {
            Log.e("safeApiCall", "API call failed due to no internet connection.")
            return Resource.Error(VeldetraException.NetworkException.NetworkConnection)
        }
        return try {
            Resource.Success(manifestApis.fetchExpectedData(request).toDomainModel())
        } catch (e: Exception) {
            // Rethrown so coroutine cancellation still propagates; catching Exception would
            // otherwise turn a cancelled call into an ordinary Resource.Error.
            if (e is CancellationException) throw e
            Log.e("safeApiCall", "API call failed with exception: ${e.message}", e)
            // Non-HTTP failures are sorted by type: SocketTimeoutException is itself an
            // IOException, and both branches give TimeOut, so every other IOException is reported
            // as TimeOut too.
            when (e) {
                is HttpException -> {
                    val code = e.code()
                    // The error body is read once into a string and reused for the log and the
                    // parsing below; a missing response or body becomes an empty string.
                    val errorJson = e.response()?.errorBody()?.string() ?: ""
                    // when takes the first matching branch, so 403 and 408 are caught before the
                    // 400..499 range: 403 gives AuthenticationError, 408 gives TimeOut, 404 falls
                    // to the client-error branch, 503 gives ServerError, and a code such as 302
                    // gives Unknown.
                    when {
                        code == 403 -> {
                            val errorObject = try {
                                // A body that is not a JSON object makes Gson throw, which is
                                // caught here and leaves errorObject null, so the error then
                                // carries a null message.
                                Gson().fromJson(errorJson, JsonObject::class.java)
                            } catch (parseException: Exception) {
                                null
                            }
                            // message is kept only when it is a JSON string: {"message":"denied"}
                            // yields denied, while {"message":5} or a body without that key yields
                            // null.
                            val errorMessage = errorObject?.get("message")
                                ?.takeIf { it.isJsonPrimitive && it.asJsonPrimitive.isString }?.asString
                            Resource.Error(VeldetraException.NetworkException.AuthenticationError(errorMessage))
                        }
                        code == 408 -> Resource.Error(VeldetraException.NetworkException.TimeOut)
                        code in 400..499 -> {
                            Log.e("safeApiCall", "HTTP Client Error: $code - $errorJson")
                            // A body that cannot be read as the model counts as a parse error
                            val isParseError = try {
                                // The parsed value is discarded; only whether Gson throws decides
                                // the result, so a body that does parse as the model still ends as
                                // Unknown rather than ParseError.
                                Gson().fromJson(errorJson, ExpectedConsListModel::class.java)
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

    override suspend fun checkCn(
        cn: String,
        agentNo: String,
        driverId: String,
        statusId: String,
        currentUserNo: String
    ): Resource<CheckCnModel> {
        // The parameters are renamed for the request: currentUserNo becomes currentUser, agentNo
        // becomes agent, driverId becomes driver and statusId becomes status.
        val request = CheckCnRequestDto(
            cn = cn,
            currentUser = currentUserNo,
            agent = agentNo,
            driver = driverId,
            status = statusId
        )
        // Same offline short-circuit as in fetchExpectedData, returning NetworkConnection without
        // calling the API.
        if (!safeApiCall.networkConnectivityChecker.isInternetAvailable()) {
            Log.e("safeApiCall", "API call failed due to no internet connection.")
            return Resource.Error(VeldetraException.NetworkException.NetworkConnection)
        }
        return try {
            Resource.Success(manifestApis.checkCn(request).toDomainModel(cn))
        } catch (e: Exception) {
            // Cancellation is rethrown here for the same reason as in fetchExpectedData.
            if (e is CancellationException) throw e
            Log.e("safeApiCall", "API call failed with exception: ${e.message}", e)
            when (e) {
                is HttpException -> {
                    val code = e.code()
                    val errorJson = e.response()?.errorBody()?.string() ?: ""
                    when {
                        // The 403 branch extracts the message exactly as in fetchExpectedData, so
                        // both methods report the same AuthenticationError text for the same body.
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
                        code in 400..499 -> {
                            Log.e("safeApiCall", "HTTP Client Error: $code - $errorJson")
                            // A body that cannot be read as the model counts as a parse error
                            val isParseError = try {
                                // Same throw-or-not probe as in fetchExpectedData, here against
                                // CheckCnModel; the parsed object is not used.
                                Gson().fromJson(errorJson, CheckCnModel::class.java)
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

    /**
     * Saves a manifest for the whole cons list at once; the list is passed into Order unchanged,
     * and an empty list is not checked here.
     */
    override suspend fun saveManifest(
        cons: List<String>,
        agentNo: String,
        driverNo: String,
        statusId: String,
        currentUserNo: String,
        signatureBase64: String,
        attachmentsBase64: String
    ): Resource<SaveManifestModel> {
        // Everything except the two Base64 strings is wrapped in a single Order, and driverNo is
        // sent as driver.
        val request = SaveManifestRequestDto(
            Order(
                consignmentNo = cons,
                currentUser = currentUserNo,
                agent = agentNo,
                status = statusId,
                driver = driverNo
            )
        )
        // Same offline short-circuit as the other two methods, so nothing is uploaded when the
        // checker reports no internet.
        if (!safeApiCall.networkConnectivityChecker.isInternetAvailable()) {
            Log.e("safeApiCall", "API call failed due to no internet connection.")
            return Resource.Error(VeldetraException.NetworkException.NetworkConnection)
        }
        return try {
            // The two Base64 strings are passed to the API beside the request exactly as given;
            // nothing here checks, decodes or limits their size.
            Resource.Success(
                manifestApis.saveManifest(
                    request,
                    signatureBase64,
                    attachmentsBase64
                ).toDomainModel()
            )
        } catch (e: Exception) {
            // Cancellation is rethrown before any logging, so a cancelled save produces no error
            // log and no Resource.Error.
            if (e is CancellationException) throw e
            Log.e("safeApiCall", "API call failed with exception: ${e.message}", e)
            when (e) {
                is HttpException -> {
                    val code = e.code()
                    // The error body is consumed by this read, so it is kept in errorJson for the
                    // 403 parse, the client-error log and the model probe.
                    val errorJson = e.response()?.errorBody()?.string() ?: ""
                    when {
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
                        code in 400..499 -> {
                            Log.e("safeApiCall", "HTTP Client Error: $code - $errorJson")
                            // A body that cannot be read as the model counts as a parse error
                            val isParseError = try {
                                // Same throw-or-not probe against SaveManifestModel; only a thrown
                                // exception yields ParseError.
                                Gson().fromJson(errorJson, SaveManifestModel::class.java)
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
                        // Any 5xx code gives ServerError; a code outside 400..599, such as 302,
                        // reaches the else branch and gives Unknown.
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
