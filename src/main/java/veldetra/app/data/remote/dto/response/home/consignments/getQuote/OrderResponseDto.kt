/*
 * A quote order as returned, holding only its price, which may be null.
 */
package veldetra.app.data.remote.dto.response.home.consignments.getQuote

import com.google.gson.annotations.SerializedName

data class OrderResponseDto(
    @SerializedName("price")
    val price: PriceDto?
)
