package veldetra.app.data.remote.dto.response.util.states

import veldetra.app.domain.model.util.states.StateListModel
import veldetra.app.domain.model.util.states.StateModel

// Gson leaves a missing "objects" null, which gives an empty list.
fun GetStatesResponseDto.toDomainModel(): StateListModel =
    StateListModel(ArrayList((stateList?.list ?: emptyList()).map { StateModel(no = it.no, name = it.name) }))
