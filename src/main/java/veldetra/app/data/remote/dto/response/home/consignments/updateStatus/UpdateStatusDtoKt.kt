/*
 * Turns the parsed status-update reply into the domain model, copying code, message and result
 * across unchanged, with a null code passed through.
 */
@file:JvmName("UpdateStatusDtoKt")

package veldetra.app.data.remote.dto.response.home.consignments.updateStatus

import veldetra.app.domain.model.home.consignments.consignmentDetail.UpdateStatusResponseModel

fun UpdateStatusDto.toDomainModel(): UpdateStatusResponseModel {
    return UpdateStatusResponseModel(
        code = code,
        message = message,
        result = result
    )
}
