/*
 * Suspending route lookup between two string endpoints, with the result wrapped in a Resource.
 */
package veldetra.app.domain.repository.util.location

import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.util.location.fetchRoute.FetchRouteModel

interface FetchRouteRepository {
    suspend fun fetchRoute(origin: String, destination: String): Resource<FetchRouteModel>
}
