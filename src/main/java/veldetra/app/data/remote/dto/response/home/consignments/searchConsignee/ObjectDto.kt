/*
 * Wrapper for the objects payload of the consignee search reply.
 */
package veldetra.app.data.remote.dto.response.home.consignments.searchConsignee

import com.google.gson.annotations.SerializedName

data class ObjectDto(
    @SerializedName("address")
    val addressList: List<ConsigneeDto>,
)
