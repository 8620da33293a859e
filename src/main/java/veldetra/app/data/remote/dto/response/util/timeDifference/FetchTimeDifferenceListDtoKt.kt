/*
 * Maps the time-difference answer to TimeDifferenceListModel, dropping result and message and
 * turning a null list into an empty one.
 */
package veldetra.app.data.remote.dto.response.util.timeDifference

import veldetra.app.domain.model.util.timeDifference.TimeDifferenceListModel
import veldetra.app.domain.model.util.timeDifference.TimeDifferenceModel

fun FetchTimeDifferenceListDto.toDomainModel(): TimeDifferenceListModel =
    TimeDifferenceListModel((list ?: emptyList()).map { TimeDifferenceModel(name = it.name, id = it.id) })
