/*
 * Sends a pickup request for a consignment and wraps the outcome in a Resource. The private
 * mapping extensions at the end of the class turn the PickupModel into a PickupRequestJsonDto. The
 * signature and attachments go to ConsignmentsApis.pickupRequest as separate arguments next to
 * that DTO. A connectivity check from SafeApiCall runs before any request. After that, every
 * exception except cancellation is mapped to a VeldetraException.NetworkException kind by the same
 * status-code rules as the quote repository, and a successful reply is mapped to
 * PickupResponseModel.
 */
package veldetra.app.data.remote.repository_impl.home.consignments

import android.util.Log

import veldetra.app.data.remote.api.home.consignments.ConsignmentsApis
import veldetra.app.data.remote.dto.request.home.consignments.pickupRequest.AwbRequestDtoModel
import veldetra.app.data.remote.dto.request.home.consignments.pickupRequest.CnRequestModelDto
import veldetra.app.data.remote.dto.request.home.consignments.pickupRequest.CustomerRequestDto
import veldetra.app.data.remote.dto.request.home.consignments.pickupRequest.GeoDto
import veldetra.app.data.remote.dto.request.home.consignments.pickupRequest.PickupRequestJsonDto
import veldetra.app.data.remote.dto.response.home.consignments.pickupRequest.toDomainModel
import veldetra.app.data.remote.repository_impl.util.network.SafeApiCall
import veldetra.app.domain.infrastructure.VeldetraException
import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.home.consignments.pickupModel.Awb
import veldetra.app.domain.model.home.consignments.pickupModel.CnModel
import veldetra.app.domain.model.home.consignments.pickupModel.CustomerModel
import veldetra.app.domain.model.home.consignments.pickupModel.Geo
import veldetra.app.domain.model.home.consignments.pickupModel.PickupModel
import veldetra.app.domain.model.home.consignments.pickupModel.PickupResponseModel
import veldetra.app.domain.repository.home.consignments.IpickupRequestRepository

import com.google.gson.Gson
import com.google.gson.JsonObject

import java.io.IOException
import java.net.SocketTimeoutException
import kotlin.coroutines.cancellation.CancellationException

import javax.inject.Inject
import javax.inject.Singleton

import retrofit2.HttpException

@Singleton
class PickupRequestRepositoryImpl @Inject constructor(
    private val api: ConsignmentsApis,
    private val safeApiCall: SafeApiCall
) : IpickupRequestRepository {

    override suspend fun pickupRequest(pickupModel: PickupModel): Resource<PickupResponseModel> {
        // The mapping and field reads happen before the connectivity check, so they run even when
        // the method then returns a NetworkConnection error.
        val requestJson = pickupModel.toJsonDto()
        val signatureBase64 = pickupModel.signature
        val attachmentsBase64 = pickupModel.attachments

        if (!safeApiCall.networkConnectivityChecker.isInternetAvailable()) {
            Log.e("safeApiCall", "API call failed due to no internet connection.")
            return Resource.Error(VeldetraException.NetworkException.NetworkConnection)
        }
        return try {
            Resource.Success(api.pickupRequest(requestJson, signatureBase64,attachmentsBase64).toDomainModel())
        } catch (e: Exception) {
            // Rethrowing cancellation keeps structured concurrency intact: a cancelled coroutine
            // stops here instead of receiving a Resource.Error.
            if (e is CancellationException) throw e
            Log.e("safeApiCall", "API call failed with exception: ${e.message}", e)
            when (e) {
                is HttpException -> {
                    val code = e.code()
                    // The body is consumed into errorJson once and shared by the 403 message
                    // lookup, the 4xx log line and the parse check; no response or body gives an
                    // empty string.
                    val errorJson = e.response()?.errorBody()?.string() ?: ""
                    when (code) {
                        403 -> {
                            val errorObject = try {
                                Gson().fromJson(errorJson, JsonObject::class.java)
                            } catch (ex: Exception) {
                                null
                            }
                            // A message is kept only when it is a JSON string:
                            // {"message":"expired"} gives AuthenticationError("expired"), whereas
                            // {"message":42} or an unparseable body gives
                            // AuthenticationError(null).
                            val errorMessage = errorObject?.get("message")
                                ?.takeIf { it.isJsonPrimitive && it.asJsonPrimitive.isString }?.asString
                            Resource.Error(VeldetraException.NetworkException.AuthenticationError(errorMessage))
                        }
                        // When-branches match top to bottom, so 408 becomes TimeOut rather than
                        // falling into the 400..499 case; likewise 500 through 599 give
                        // ServerError and any other code, such as 302, gives Unknown.
                        408 -> Resource.Error(VeldetraException.NetworkException.TimeOut)
                        in 400..499 -> {
                            Log.e("safeApiCall", "HTTP Client Error: $code - $errorJson")
                            // A client error body that can't be read as the response model is a parse error
                            val isParseError = try {
                                Gson().fromJson(errorJson, PickupResponseModel::class.java)
                                false
                            } catch (ex: Exception) {
                                true
                            }
                            if (isParseError) {
                                Resource.Error(VeldetraException.NetworkException.ParseError)
                            } else {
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

    /**
     * The account becomes pickupMan in the DTO; the nested cn, sender, receiver and awb are mapped
     * by the extensions below, and sender and receiver share one customer mapping.
     */
    private fun PickupModel.toJsonDto(): PickupRequestJsonDto {
        return PickupRequestJsonDto(
            cn = this.cn.toJsonDto(),
            sender = this.sender.toJsonDto(),
            receiver = this.receiver.toJsonDto(),
            pickupMan = this.account,
            awb = this.awb.toJsonModel()
        )
    }

    /**
     * Fields go in by position, so this list must match the CustomerRequestDto constructor order;
     * a null geo stays null instead of producing a GeoDto.
     */
    private fun CustomerModel.toJsonDto(): CustomerRequestDto {
        return CustomerRequestDto(
            this.userNo,
            this.fullName,
            this.nationalCode,
            this.companyName,
            this.telephone,
            this.email,
            this.mobile,
            this.address,
            this.cityNo,
            this.postCode,
            this.geo?.toJsonModel()
        )
    }

    private fun CnModel.toJsonDto(): CnRequestModelDto {
        // Seventeen positional arguments in CnRequestModelDto constructor order; width, length and
        // height appear in that sequence here, so reordering either side silently swaps dimensions
        // if the types agree.
        return CnRequestModelDto(
            this.boxId,
            this.width,
            this.length,
            this.height,
            this.weight,
            this.assignedPieces,
            this.content,
            this.referenceId,
            this.note,
            this.value,
            this.invValue,
            this.packing,
            this.extraService,
            this.extraTo,
            this.extraFrom,
            this.service,
            this.paymentTerm
        )
    }

    /**
     * Named arguments tie lat and lng to the matching GeoDto parameters, so a constructor reorder
     * cannot swap them.
     */
    private fun Geo.toJsonModel(): GeoDto {
        return GeoDto(
            lat = this.lat,
            lng = this.lng
        )
    }

    /**
     * Only packageModel is carried over from the domain Awb.
     */
    private fun Awb.toJsonModel(): AwbRequestDtoModel {
        return AwbRequestDtoModel(
            packageModel = this.packageModel
        )
    }
}
