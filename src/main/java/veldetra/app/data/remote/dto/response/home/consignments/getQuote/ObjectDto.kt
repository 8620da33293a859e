/*
 * Payload of a quote answer; order is null when the key is absent.
 */
package veldetra.app.data.remote.dto.response.home.consignments.getQuote

import com.google.gson.annotations.SerializedName

data class ObjectDto(
    @SerializedName("order")
    val order: OrderResponseDto?
)
