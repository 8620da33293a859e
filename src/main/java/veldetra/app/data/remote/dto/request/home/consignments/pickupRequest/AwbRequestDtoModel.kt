/*
 * Package strings of a pickup request's awb, sent under the key packageModel.
 */
package veldetra.app.data.remote.dto.request.home.consignments.pickupRequest

import com.google.gson.annotations.SerializedName

data class AwbRequestDtoModel(
    @SerializedName("packageModel")
    val packageModel: List<String>
)
