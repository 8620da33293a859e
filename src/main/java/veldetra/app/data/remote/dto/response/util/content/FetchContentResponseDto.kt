/*
 * Gson maps the content-list reply here and reads the objects array into contentDtoList as
 * ContentDto entries.
 */
package veldetra.app.data.remote.dto.response.util.content

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class FetchContentResponseDto(
    @SerializedName("result")
    val result: Boolean,
    @SerializedName("message")
    val message: String,
    @SerializedName("objects")
    val contentDtoList: ArrayList<ContentDto>
)
