@file:JvmName("GetStatusesResponseDtoKt")

package veldetra.app.data.remote.dto.response.util.statuses

import veldetra.app.domain.model.util.status.StatusListModel
import veldetra.app.domain.model.util.status.StatusModel

fun GetStatusesResponseDto.toDomainModel(): StatusListModel {
    // A missing "objects" payload maps to an empty list rather than failing.
    return StatusListModel(list = (this.statusDtoList?.list ?: emptyList()).map { statusDto ->
        statusDto.toDomainModel()
    } as ArrayList<StatusModel>)
}
