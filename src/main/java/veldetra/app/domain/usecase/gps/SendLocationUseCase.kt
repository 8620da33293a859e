/*
 * Sends one GeoInfo reading through addGeo inside a cold Flow, emitting Loading first and then the
 * repository's Resource. Each collection repeats the call.
 */
package veldetra.app.domain.usecase.gps

import veldetra.app.domain.infrastructure.VeldetraException
import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.util.location.AddGeoResultModel
import veldetra.app.domain.model.util.location.GeoInfo
import veldetra.app.domain.repository.util.location.LocationRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SendLocationUseCase @Inject constructor(
    private val locationRepository: LocationRepository
) {
    operator fun invoke(geoInfo: GeoInfo): Flow<Resource<AddGeoResultModel>> = flow {
        emit(Resource.Loading)
        try {
            // Positional arguments follow addGeo's accuracy-first order, which differs from
            // submitAro's, so reordering them here would swap values without any error.
            val result =
                locationRepository.addGeo(
                    geoInfo.accuracy.toString(),
                    geoInfo.lat.toString(),
                    geoInfo.long.toString(),
                    geoInfo.speed.toString(),
                    geoInfo.provider
                )


            emit(result)
        } catch (throwable: VeldetraException.NetworkException) {
            // Only NetworkException becomes an Error emission; any other exception escapes to the
            // collector.
            emit(Resource.Error(throwable))
        }
    }
}
