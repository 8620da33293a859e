/*
 * Gson model for one consignee address in the search reply, with JSON keys mapped to Kotlin
 * properties.
 */
package veldetra.app.data.remote.dto.response.home.consignments.searchConsignee

import com.google.gson.annotations.SerializedName

/**
 * The non-null types on code, address, city, cityName and region are not enforced by Gson
 * reflection, so a missing key can still yield null at runtime.
 */
data class ConsigneeDto(
    @SerializedName("code")
    val code: String,

    @SerializedName("company")
    val company: String?,

    @SerializedName("contact")
    val contact: String?,

    @SerializedName("address")
    val address: String,

    @SerializedName("telephone")
    val telephone: String?,

    @SerializedName("email")
    val email: String?,

    @SerializedName("postcode")
    val postcode: String?,

    @SerializedName("mobile")
    val mobile: String?,

    @SerializedName("city")
    val city: String,

    @SerializedName("city_name")
    val cityName: String,

    @SerializedName("region")
    val region: String
)
