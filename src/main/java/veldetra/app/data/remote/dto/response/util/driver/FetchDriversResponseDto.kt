/*
 * Wraps a drivers response: a success flag, a message and a nullable objects payload that holds
 * the driver list.
 */
package veldetra.app.data.remote.dto.response.util.driver

import com.google.gson.annotations.SerializedName

data class FetchDriversResponseDto(
    @SerializedName("result")
    val result: Boolean,
    @SerializedName("message")
    val message: String,
    @SerializedName("objects")
    val driversDtoList: ObjectsDtoModel?
)
