package veldetra.app.data.remote.dto.response.util.location.fetchRouteResponseDto

import com.google.gson.annotations.SerializedName

/**
 * A blank name drops out of stepNames, but its polyline is still kept.
 */
data class StepDto(
    @SerializedName("polyline")
    val polyLine: String,
    @SerializedName("name")
    val name: String,
)
