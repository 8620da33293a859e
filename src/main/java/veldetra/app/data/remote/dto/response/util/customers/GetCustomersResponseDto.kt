/*
 * Wraps a customers response: a success flag, a message and a nullable objects payload.
 */
package veldetra.app.data.remote.dto.response.util.customers

import com.google.gson.annotations.SerializedName

data class GetCustomersResponseDto(
    @SerializedName("result")
    val result: Boolean,
    @SerializedName("message")
    val message: String,
    @SerializedName("objects")
    val customerList: ObjectsDtoModel?
)
