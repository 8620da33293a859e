/*
 * Latitude and longitude of a customer, kept as nullable strings exactly as received.
 */
package veldetra.app.data.remote.dto.response.home.consignments.getConsignmentsList

import com.google.gson.annotations.SerializedName

data class GeoDto(

    @SerializedName("lat")
    val lat: String?,

    @SerializedName("lng")
    val lng: String?
)
