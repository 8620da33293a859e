package veldetra.app.data.remote.dto.response.util.services

import veldetra.app.domain.model.util.services.ServiceListModel
import veldetra.app.domain.model.util.services.ServiceModel

// Gson leaves a missing "objects" null, which gives an empty list.
fun FetchServicesResponseDto.toDomainModel(): ServiceListModel =
    ServiceListModel(ArrayList((serviceList?.list ?: emptyList()).map { ServiceModel(no = it.no, name = it.name) }))
