/*
 * Wrapper object whose "user" array holds the agent entries.
 */
package veldetra.app.data.remote.dto.response.util.agent

import com.google.gson.annotations.SerializedName

data class ObjectsDtoModel (
    @SerializedName("user")
    val list: ArrayList<AgentDto>
)
