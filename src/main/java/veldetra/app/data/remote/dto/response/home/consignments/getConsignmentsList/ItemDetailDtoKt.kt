/*
 * Maps an ItemDetailDto to an ItemDetail that holds no nulls. Each missing string becomes empty,
 * each reason's null name or note becomes empty, and a missing reason list becomes an empty list.
 */
@file:JvmName("ItemDetailDtoKt")

package veldetra.app.data.remote.dto.response.home.consignments.getConsignmentsList

import veldetra.app.domain.model.home.consignments.consignmentsList.ItemDetail
import veldetra.app.domain.model.home.consignments.consignmentsList.Reason

fun ItemDetailDto.toItemDetailModel(): ItemDetail {
    return ItemDetail(
        name = name ?: "",
        oId = oId ?: "",
        pId = pId ?: "",
        qty = qty ?: "",
        reason = reason?.map { Reason(name = it.name ?: "", note = it.note ?: "") } ?: listOf()
    )
}
