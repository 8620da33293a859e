/*
 * Holds one box entry read by Gson from JSON, keyed per field, with its dimensions nested under
 * "volume".
 */
package veldetra.app.data.remote.dto.response.util.boxSize

import com.google.gson.annotations.SerializedName

data class BoxDto(
    @SerializedName("id")
    val id: String,

    @SerializedName("size")
    val size: String,

    @SerializedName("title")
    val title: String,

    @SerializedName("weight")
    val weight: String,

    @SerializedName("volume")
    val volumeDto: VolumeDto,
)
