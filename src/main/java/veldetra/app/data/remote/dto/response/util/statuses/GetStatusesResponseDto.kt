package veldetra.app.data.remote.dto.response.util.statuses

import com.google.gson.annotations.SerializedName

/**
 * objects is nullable; the domain mapping turns null into an empty list.
 */
data class GetStatusesResponseDto(
    @SerializedName("result") val result: Boolean,
    @SerializedName("message") val message: String,
    @SerializedName("objects") val statusDtoList: ObjectsDtoModel?
)
