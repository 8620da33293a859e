/*
 * Payload of the customers answer, read from the customer array.
 */
package veldetra.app.data.remote.dto.response.util.customers

import com.google.gson.annotations.SerializedName

data class ObjectsDtoModel(
    @SerializedName("customer")
    val list: ArrayList<CustomerModelDto>
)
