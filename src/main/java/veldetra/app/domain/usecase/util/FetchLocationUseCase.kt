/*
 * Passes location reads and update start and stop calls straight through to the GPS repository,
 * and adds a caller-set flag that is combined with the repository's own fake-location flag.
 */
package veldetra.app.domain.usecase.util

import veldetra.app.domain.model.util.location.GeoInfo
import veldetra.app.domain.repository.util.location.FetchGpsLocationRepository

class FetchLocationUseCase(
    private val fetchGpsLocationRepository: FetchGpsLocationRepository
) {

    private var isLocationFake = false

    fun fetchLocation(): GeoInfo{
        return fetchGpsLocationRepository.fetchLocation()
    }

    fun stopLocationUpdates(){
        fetchGpsLocationRepository.stopLocationUpdates()
    }

    fun startLocationUpdates(){
        fetchGpsLocationRepository.startLocationUpdates()
    }

    fun setLocationFake(isLocationFake: Boolean){
        this.isLocationFake = isLocationFake
    }

    /**
     * The local flag can only mark a location fake, never clear it: while it is false the
     * repository flag alone decides, and true gives true whatever the repository reports.
     */
    fun isLocationFake() = isLocationFake || fetchGpsLocationRepository.isLocationFake

}
