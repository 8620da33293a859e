/*
 * Top-level Gson model for the consignee search reply, with result flag, message and optional
 * payload.
 */
package veldetra.app.data.remote.dto.response.home.consignments.searchConsignee

import com.google.gson.annotations.SerializedName

data class SearchConsigneeDto(
    @SerializedName("result")
    val result: Boolean,

    @SerializedName("message")
    val message: String,

    @SerializedName("objects")
    val objects: ObjectDto?,
)
