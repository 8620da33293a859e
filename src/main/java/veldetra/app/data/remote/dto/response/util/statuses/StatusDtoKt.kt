/*
 * Maps a StatusDto to a StatusModel, copying id, code and persianShort unchanged.
 */
@file:JvmName("StatusDtoKt")

package veldetra.app.data.remote.dto.response.util.statuses

import veldetra.app.domain.model.util.status.StatusModel

fun StatusDto.toDomainModel(): StatusModel {
    return StatusModel(
        id = this.id,
        code = this.code,
        persianShort = this.persianShort
    )
}
