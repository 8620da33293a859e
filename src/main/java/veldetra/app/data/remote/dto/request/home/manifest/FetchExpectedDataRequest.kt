/*
 * Holds the agent and status strings, serialized by Gson under the keys "agent" and "status".
 */
package veldetra.app.data.remote.dto.request.home.manifest

import veldetra.app.data.remote.util.BaseRequestModel
import com.google.gson.annotations.SerializedName

data class FetchExpectedDataRequest(
    @SerializedName("agent")val agent: String,
    @SerializedName("status")val status: String
):BaseRequestModel()
