package veldetra.app.data.remote.dto.response.util.location.fetchRouteResponseDto

import com.google.gson.annotations.SerializedName

/**
 * Only text becomes the model's time. value stays an unparsed string.
 */
data class DurationDto(
    @SerializedName("value")
    val value: String,
    @SerializedName("text")
    val text: String
)
