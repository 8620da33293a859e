/*
 * Gson maps a states response's result flag, message and "objects" payload onto this class.
 */
package veldetra.app.data.remote.dto.response.util.states

import com.google.gson.annotations.SerializedName

data class GetStatesResponseDto(
    @SerializedName("result") val result: Boolean,
    @SerializedName("message") val message: String,
    @SerializedName("objects") val stateList: ObjectsDtoModel
)
