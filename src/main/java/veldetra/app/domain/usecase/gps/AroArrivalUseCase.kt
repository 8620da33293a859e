/*
 * Wraps an Aro submission in a cold Flow that emits Loading, turns the GeoInfo fields into
 * strings, calls submitAro once and emits the Resource the repository returns. Nothing runs until
 * the flow is collected, and each collection submits again.
 */
package veldetra.app.domain.usecase.gps

import veldetra.app.domain.infrastructure.VeldetraException
import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.util.location.AddGeoResultModel
import veldetra.app.domain.model.util.location.GeoInfo
import veldetra.app.domain.repository.util.location.LocationRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AroArrivalUseCase(
    private val locationRepository: LocationRepository
) {
    operator fun invoke(geoInfo: GeoInfo): Flow<Resource<AddGeoResultModel>> = flow {
        emit(Resource.Loading)
        // Any VeldetraException becomes an Error emission; other exceptions propagate to the
        // collector.
        try {
            // Arguments are positional and follow submitAro's lat, lng, accuracy order, unlike
            // addGeo's; provider is passed through as it is and may be null.
            val result = locationRepository.submitAro(
                geoInfo.lat.toString(),
                geoInfo.long.toString(),
                geoInfo.accuracy.toString(),
                geoInfo.speed.toString(),
                geoInfo.provider
            )
            emit(result)
        } catch (exception: VeldetraException) {
            emit(Resource.Error(exception))
        }
    }
}
