/*
 * Models the boxes response: a result flag, a message, and an "objects" box list that may be null.
 */
package veldetra.app.data.remote.dto.response.util.boxSize

import com.google.gson.annotations.SerializedName

data class FetchBoxesResponseDto(
    @SerializedName("result")
    val result: Boolean,

    @SerializedName("message")
    val message: String,

    @SerializedName("objects")
    val boxesDtoList: ArrayList<BoxDto>?,
)
