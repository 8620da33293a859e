/*
 * Latitude and longitude strings sent with a consignment's status change.
 */
package veldetra.app.data.remote.dto.request.home.consignments.updateStatus

import com.google.gson.annotations.SerializedName

data class Geo(
    @SerializedName("lat")
    val lat: String,
    @SerializedName("lng")
    val lng: String
)
