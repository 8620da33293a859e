/*
 * Box width, length and height, kept as strings, read from the "volume" object.
 */
package veldetra.app.data.remote.dto.response.util.boxSize

import com.google.gson.annotations.SerializedName

data class VolumeDto(
    @SerializedName("width")
    val width: String,

    @SerializedName("length")
    val length: String,

    @SerializedName("height")
    val height: String
)
