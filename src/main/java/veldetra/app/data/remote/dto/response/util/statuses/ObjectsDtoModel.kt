/*
 * Wraps the statuses payload, whose "status" JSON array Gson reads into list.
 */
package veldetra.app.data.remote.dto.response.util.statuses

import com.google.gson.annotations.SerializedName

data class ObjectsDtoModel(
    @SerializedName("status") val list: ArrayList<StatusDto>
)
