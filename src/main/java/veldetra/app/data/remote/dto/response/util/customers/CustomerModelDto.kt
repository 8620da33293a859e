/*
 * Describes one customer record as the JSON keys of a remote response name it, for Gson to fill
 * in. Contact and address fields may be absent, so they are nullable, while the identifiers and
 * payment method are declared non-null.
 */
package veldetra.app.data.remote.dto.response.util.customers

import com.google.gson.annotations.SerializedName

data class CustomerModelDto(
    @SerializedName("user_no")
    val userNo: String,
    @SerializedName("user_name")
    val userName: String,
    @SerializedName("full_name")
    val fullName: String?,
    @SerializedName("company_name")
    val companyName: String?,
    @SerializedName("telephone")
    val telephone: String?,
    @SerializedName("email")
    val email: String?,
    @SerializedName("mobile")
    val mobile: String?,
    @SerializedName("address")
    val address: String?,
    @SerializedName("city_no")
    val cityNo: String,
    @SerializedName("region_no")
    val regionNo: String,
    @SerializedName("payment_method")
    val paymentMethod: String
)
