package veldetra.app.data.remote.dto.response.util.location.fetchRouteResponseDto

import com.google.gson.annotations.SerializedName

/**
 * Only text reaches the route model. value is kept as a string and never parsed.
 */
data class DistanceDto(
    @SerializedName("value")
    val value: String,
    @SerializedName("text")
    val text : String
)
