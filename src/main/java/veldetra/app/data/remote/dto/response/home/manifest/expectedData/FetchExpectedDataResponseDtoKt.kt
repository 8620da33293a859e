/*
 * Maps the expected-data reply to the domain model, copying the cn strings into a new list through
 * map; the result flag is not carried over.
 */
@file:JvmName("FetchExpectedDataResponseDtoKt")

package veldetra.app.data.remote.dto.response.home.manifest.expectedData

import veldetra.app.domain.model.home.manifest.ExpectedConsListModel

fun FetchExpectedDataResponseDto.toDomainModel(): ExpectedConsListModel {
    return ExpectedConsListModel(
        cons = objects.conList.map { it },
        message = message
    )
}
