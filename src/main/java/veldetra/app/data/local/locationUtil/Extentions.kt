/*
 * Copies an Android Location's coordinates, accuracy, speed and provider name into the domain
 * GeoInfo model.
 */
package veldetra.app.data.local.locationUtil

import android.location.Location

import veldetra.app.domain.model.util.location.GeoInfo

fun Location.toDomainGeo(): GeoInfo = GeoInfo(
    lat = this.latitude,
    long = this.longitude,
    accuracy = this.accuracy,
    speed = this.speed,
    provider = this.provider,
)
