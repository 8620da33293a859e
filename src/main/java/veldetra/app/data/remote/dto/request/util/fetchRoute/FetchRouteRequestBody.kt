/*
 * Gson request body pairing an origin string and a destination string, sent under the JSON keys
 * "origin" and "destination".
 */
package veldetra.app.data.remote.dto.request.util.fetchRoute

import veldetra.app.data.remote.util.BaseRequestModel
import com.google.gson.annotations.SerializedName

data class FetchRouteRequestBody(
            @SerializedName("origin") val origin: String,
            @SerializedName("destination") val destination: String,
) : BaseRequestModel()
