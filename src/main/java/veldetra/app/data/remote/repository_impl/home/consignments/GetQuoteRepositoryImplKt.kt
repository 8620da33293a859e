/*
 * Extension functions copy the consignment quote request from domain models into the request body
 * DTOs, with the nested order mapped by its own function.
 */
@file:JvmName("GetQuoteRepositoryImplKt")

package veldetra.app.data.remote.repository_impl.home.consignments

import veldetra.app.data.remote.dto.request.home.consignments.getQuote.GetQuoteRequestBodyDto
import veldetra.app.data.remote.dto.request.home.consignments.getQuote.OrderRequestBodyDto
import veldetra.app.domain.model.home.consignments.getQuoteModel.request.GetQuoteRequestModel
import veldetra.app.domain.model.home.consignments.getQuoteModel.request.OrderRequestModel

fun GetQuoteRequestModel.toDtoModel(): GetQuoteRequestBodyDto {
    return GetQuoteRequestBodyDto(
        order.toDtoModel()
    )
}

fun OrderRequestModel.toDtoModel(): OrderRequestBodyDto {
    // Arguments are positional, so they must follow the DTO constructor's parameter order;
    // swapping two of the same type would compile and silently misplace values.
    return OrderRequestBodyDto(
        origin,
        destination,
        value,
        method,
        weight,
        width,
        height,
        length,
        cod,
        senderCode,
        itemsCount,
        receiverCode,
        packing,
        extraService,
        extraTo
    )
}
