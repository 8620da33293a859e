/*
 * Maps a pickup answer to PickupResponseModel, keeping result and turning a null message into an
 * empty string.
 */
@file:JvmName("PickupRequestResponseJsonDtoKt")

package veldetra.app.data.remote.dto.response.home.consignments.pickupRequest

import veldetra.app.domain.model.home.consignments.pickupModel.PickupResponseModel

fun PickupRequestResponseJsonDto.toDomainModel(): PickupResponseModel {
    return PickupResponseModel(message = message ?: "", result = result)
}
