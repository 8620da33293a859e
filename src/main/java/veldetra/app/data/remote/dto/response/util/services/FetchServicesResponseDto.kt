/*
 * Gson maps a services response's result flag, message and "objects" payload onto this class.
 */
package veldetra.app.data.remote.dto.response.util.services

import com.google.gson.annotations.SerializedName

data class FetchServicesResponseDto(
    @SerializedName("result") val result: Boolean,
    @SerializedName("message") val message: String,
    @SerializedName("objects") val serviceList: ObjectsDtoModel
)
