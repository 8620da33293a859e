package veldetra.app.data.remote.dto.response.util.location.fetchRouteResponseDto

import com.google.gson.annotations.SerializedName

/**
 * Step order is kept when mapped to polylines and names.
 */
data class LegDto(
    @SerializedName("distance")
    val distance: DistanceDto,
    @SerializedName("duration")
    val duration: DurationDto,
    @SerializedName("steps")
    val steps: List<StepDto>
)
