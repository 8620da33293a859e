/*
 * Maps a status-list answer to its domain model.
 */
@file:JvmName("FetchStatusListResponseDtoKt")

package veldetra.app.data.remote.dto.response.home.consignments.fetchStatusList

import veldetra.app.domain.model.home.consignments.consignmentDetail.statusList.FetchStatusListResponseModel

fun FetchStatusListResponseDto.toDomainModel(): FetchStatusListResponseModel {
    // A null message becomes an empty string, and a null objects or null status list gives an
    // empty ArrayList.
    return FetchStatusListResponseModel(
        result = result,
        message = message ?: "",
        statusList = ArrayList(objects?.status.orEmpty().map { it.toDomainModel() }),
    )
}
