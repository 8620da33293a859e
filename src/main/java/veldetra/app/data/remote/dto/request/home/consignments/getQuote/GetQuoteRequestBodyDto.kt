/*
 * Request body for a price quote that wraps one order under the JSON key order.
 */
package veldetra.app.data.remote.dto.request.home.consignments.getQuote

import veldetra.app.data.remote.util.BaseRequestModel

import com.google.gson.annotations.SerializedName

data class GetQuoteRequestBodyDto(
    @SerializedName("order")
    val order: OrderRequestBodyDto
) : BaseRequestModel()
