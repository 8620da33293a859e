package veldetra.app.domain.repository.util.location

import veldetra.app.domain.model.util.location.GeoInfo

interface FetchGpsLocationRepository {
    fun startLocationUpdates()

    fun stopLocationUpdates()

    /**
     * Nullable, so callers must handle there being no location to send.
     */
    fun fetchLocation(): GeoInfo?

    var isLocationFake: Boolean
}
