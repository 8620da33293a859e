/*
 * A reason's name and note as sent; either may be null.
 */
package veldetra.app.data.remote.dto.response.home.consignments.getConsignmentsList

import com.google.gson.annotations.SerializedName

data class ReasonDto(
    @SerializedName("name")
    val name: String?,
    @SerializedName("note")
    val note: String?
)
