/*
 * Top-level Gson reply for saving a manifest, carrying a result flag, a message and the nested
 * objects payload.
 */
package veldetra.app.data.remote.dto.response.home.manifest.saveManifest

import com.google.gson.annotations.SerializedName

data class SaveManifestResponseDto(
    @SerializedName("result")
    val result: Boolean,
    @SerializedName("message")
    val message: String,
    @SerializedName("objects")
    val objectsDto: ObjectsDto
)
