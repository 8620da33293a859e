/*
 * Turns a route request into a cold Flow that emits Loading, then the repository's Resource, or an
 * Error for network failures. Nothing runs until the flow is collected, and each collection
 * fetches again.
 */
package veldetra.app.domain.usecase.gps

import veldetra.app.domain.infrastructure.VeldetraException
import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.util.location.fetchRoute.FetchRouteModel
import veldetra.app.domain.repository.util.location.FetchRouteRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class FetchRouteUseCase @Inject constructor(
    private val fetchRouteRepository: FetchRouteRepository
) {
    operator fun invoke(
        origin: String,
        destination: String
    ): Flow<Resource<FetchRouteModel>> = flow {
        emit(Resource.Loading)
        // Only NetworkException is caught; other VeldetraException subtypes propagate out of the
        // flow to the collector.
        try {
            // Named arguments keep origin and destination from being swapped, since both are plain
            // strings.
            val result =
                fetchRouteRepository.fetchRoute(
                    origin = origin,
                    destination = destination
                )
            // A Resource.Error returned by the repository is emitted unchanged.
            emit(result)
        } catch (throwable: VeldetraException.NetworkException) {
            emit(Resource.Error(exception = throwable))
        }
    }
}
