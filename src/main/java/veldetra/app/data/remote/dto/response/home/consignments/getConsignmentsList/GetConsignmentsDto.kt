/*
 * Top-level envelope of the consignments-list response: status code, message, result flag, and the
 * objects payload mapped through ConObjectsDto.
 */
package veldetra.app.data.remote.dto.response.home.consignments.getConsignmentsList

import com.google.gson.annotations.SerializedName

data class GetConsignmentsDto(

    @SerializedName("code")
    val code: String,

    @SerializedName("message")
    val message: String,

    @SerializedName("objects")
    val objects: ConObjectsDto,

    @SerializedName("result")
    val result: Boolean
)
