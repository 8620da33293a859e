/*
 * One state as sent, holding its no key and its name.
 */
package veldetra.app.data.remote.dto.response.util.states

import com.google.gson.annotations.SerializedName

data class StateModelDto(
    @SerializedName("no")
    val no: String,
    @SerializedName("name")
    val name: String
)
