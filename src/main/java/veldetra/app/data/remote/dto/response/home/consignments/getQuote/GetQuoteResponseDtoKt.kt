/*
 * Maps a quote answer to GetQuoteResponseModel. It always builds an order and a price, so callers
 * never get null for them.
 */
@file:JvmName("GetQuoteResponseDtoKt")

package veldetra.app.data.remote.dto.response.home.consignments.getQuote

import veldetra.app.domain.model.home.consignments.getQuoteModel.response.GetQuoteResponseModel
import veldetra.app.domain.model.home.consignments.getQuoteModel.response.OrderResponseModel
import veldetra.app.domain.model.home.consignments.getQuoteModel.response.PriceModel

/**
 * A refused quote carries no order, so it maps to an empty price.
 */
fun GetQuoteResponseDto.toDomainModel(): GetQuoteResponseModel {
    // Any null step in objects, order, price or totalCost yields an empty totalCost; for example,
    // objects present with price null still gives a PriceModel whose totalCost is empty.
    return GetQuoteResponseModel(
        result = result,
        message = message ?: "",
        order = OrderResponseModel(price = PriceModel(totalCost = objects?.order?.price?.totalCost ?: ""))
    )
}
