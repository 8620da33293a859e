/*
 * Request body of a pickup, made of the cn, a sender and a receiver in the same customer shape,
 * the pickupMan string and the awb package list. Its JSON comes from BaseRequestModel's
 * toString().
 */
package veldetra.app.data.remote.dto.request.home.consignments.pickupRequest

import veldetra.app.data.remote.util.BaseRequestModel

import com.google.gson.annotations.SerializedName

data class PickupRequestJsonDto(
    @SerializedName("cn")
    val cn: CnRequestModelDto,
    @SerializedName("sender")
    val sender: CustomerRequestDto,
    @SerializedName("receiver")
    val receiver: CustomerRequestDto,
    @SerializedName("pickupMan")
    val pickupMan: String,
    @SerializedName("awb")
    val awb: AwbRequestDtoModel
) : BaseRequestModel()
