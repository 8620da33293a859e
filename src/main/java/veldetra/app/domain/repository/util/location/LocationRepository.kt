/*
 * Two suspending calls that submit a position given as strings, each returning a Resource of
 * AddGeoResultModel.
 */
package veldetra.app.domain.repository.util.location

import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.util.location.AddGeoResultModel

interface LocationRepository {
    suspend fun addGeo(
        accuracy: String,
        lat: String,
        lng: String,
        speed: String,
        provider: String?
    ): Resource<AddGeoResultModel>

    /**
     * Parameter order differs from addGeo: lat and lng come before accuracy.
     */
    suspend fun submitAro(
        lat: String,
        lng: String,
        accuracy: String,
        speed: String,
        provider: String?
    ): Resource<AddGeoResultModel>
}
