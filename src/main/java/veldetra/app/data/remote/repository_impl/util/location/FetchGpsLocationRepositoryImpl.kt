package veldetra.app.data.remote.repository_impl.util.location

import android.util.Log

import veldetra.app.data.local.locationUtil.LocationTracker
import veldetra.app.data.local.locationUtil.toDomainGeo
import veldetra.app.domain.model.util.location.GeoInfo
import veldetra.app.domain.repository.util.location.FetchGpsLocationRepository

class FetchGpsLocationRepositoryImpl(
    private val locationTracker: Lazy<LocationTracker>
) : FetchGpsLocationRepository {
    /**
     * Every read asks the tracker again, so the value follows the tracker's current state.
     */
    override var isLocationFake: Boolean = false
        get() {
            Log.d("mockLocTest","isLocationFake Inside FetchGpsLocationRepositoryImpl :${locationTracker.value.isLocationFake}")
            return locationTracker.value.isLocationFake
        }

    override fun fetchLocation(): GeoInfo {
            var gpsLoc =locationTracker.value.fetchLocation()
        Log.d("locationTrackerLog","location fetched ${gpsLoc.accuracy}")

        return gpsLoc.toDomainGeo()

    }

    override fun stopLocationUpdates() {
        locationTracker.value.stopLocationUpdates()
    }

    override fun startLocationUpdates() {
        locationTracker.value.startLocationUpdates()
    }
}
