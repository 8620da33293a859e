/*
 * Gson parses the consignment check reply into this class; the mapper reads result as the approval
 * flag, and objects holds the colour and packages.
 */
package veldetra.app.data.remote.dto.response.home.manifest.checkCn

import com.google.gson.annotations.SerializedName

data class CheckCnResponseDto(
    @SerializedName("result")
    val result: Boolean,
    @SerializedName("message")
    val message: String,
    @SerializedName("objects")
    val objects: ObjectsDto
)
