/*
 * Payload of the states answer, read from the state array.
 */
package veldetra.app.data.remote.dto.response.util.states

import com.google.gson.annotations.SerializedName

data class ObjectsDtoModel(
    @SerializedName("state")
    val list: ArrayList<StateModelDto>
)
