package veldetra.app.data.remote.dto.response.util.cities

import veldetra.app.domain.model.util.states.CityListModel

// Gson leaves a missing "objects" null, which gives an empty list.
fun GetCitiesResponseDto.toDomainModel(): CityListModel =
    CityListModel(ArrayList((cityList?.list ?: emptyList()).map { it.toDomainModel() }))
