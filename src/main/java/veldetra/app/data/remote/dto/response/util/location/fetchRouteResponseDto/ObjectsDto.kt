package veldetra.app.data.remote.dto.response.util.location.fetchRouteResponseDto

import com.google.gson.annotations.SerializedName

/**
 * Only the first leg is used; any further legs are ignored.
 */
data class ObjectsDto(
    @SerializedName("legs")
    val legs: List<LegDto>
)
