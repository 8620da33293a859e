package veldetra.app.data.remote.dto.response.util.location.fetchRouteResponseDto

import com.google.gson.annotations.SerializedName

/**
 * objects is read only when result is true. On failure, only result and message are carried over.
 */
data class FetchRouteResponse(
    @SerializedName("result")
    val result: Boolean,
    @SerializedName("message")
    val message: String,
    @SerializedName("objects")
    val objects: ObjectsDto

)
