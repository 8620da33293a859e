/*
 * Gson shape of the sender or receiver in a consignment record; the JSON keys mix capitalized and
 * lower-case names, as the SerializedName values show.
 */
package veldetra.app.data.remote.dto.response.home.consignments.getConsignmentsList

import com.google.gson.annotations.SerializedName

data class CustomerDto(
    @SerializedName("Address")
    val address: String?,
    @SerializedName("Email")
    val email: String?,
    @SerializedName("FullName")
    val fullName: String?,
    @SerializedName("code")
    val code: String?,
    @SerializedName("nationalCode")
    val nationalCode: String?,
    @SerializedName("postalCode")
    val postalCode: String?,
    @SerializedName("GEO")
    val geo: GeoDto,
    @SerializedName("Mobile")
    val mobile: String?,
    @SerializedName("Phone")
    val phone: String?
)
