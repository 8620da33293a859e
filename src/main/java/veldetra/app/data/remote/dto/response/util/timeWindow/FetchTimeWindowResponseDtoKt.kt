/*
 * Maps the time-window answer to TimeWindowListModel, dropping result and message; a null list
 * gives an empty list.
 */
package veldetra.app.data.remote.dto.response.util.timeWindow

import veldetra.app.domain.model.util.timeWindow.TimeWindowListModel
import veldetra.app.domain.model.util.timeWindow.TimeWindowModel

fun FetchTimeWindowResponseDto.toDomainModel(): TimeWindowListModel =
    TimeWindowListModel((list ?: emptyList()).map {
        // Each field is copied unchanged, so start and end stay unparsed strings.
        TimeWindowModel(id = it.id, name = it.name, start = it.start, end = it.end, typeId = it.typeId)
    })
