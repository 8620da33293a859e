/*
 * One item of a consignment as the server sends it; every field may be null, and reason holds zero
 * or more name-and-note pairs.
 */
package veldetra.app.data.remote.dto.response.home.consignments.getConsignmentsList

import com.google.gson.annotations.SerializedName

data class ItemDetailDto(
    @SerializedName("name")
    val name: String?,
    @SerializedName("oId")
    val oId: String?,
    @SerializedName("pId")
    val pId: String?,
    @SerializedName("qty")
    val qty: String?,
    @SerializedName("reason")
    val reason: List<ReasonDto>?
)
