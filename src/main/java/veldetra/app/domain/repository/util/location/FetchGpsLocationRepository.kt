/*
 * Contract for starting and stopping GPS updates and reading a location as GeoInfo.
 */
package veldetra.app.domain.repository.util.location

import veldetra.app.domain.model.util.location.GeoInfo

interface FetchGpsLocationRepository {
    fun startLocationUpdates()

    fun stopLocationUpdates()

    fun fetchLocation(): GeoInfo

    var isLocationFake: Boolean
}
