/*
 * Sends a pickup request through the injected repository and exposes the outcome as a Flow:
 * Loading, then the repository's Resource, or Error when the call throws a network exception.
 */
package veldetra.app.domain.usecase.home.consignments.createCon

import veldetra.app.domain.infrastructure.VeldetraException
import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.home.consignments.pickupModel.PickupModel
import veldetra.app.domain.model.home.consignments.pickupModel.PickupResponseModel
import veldetra.app.domain.repository.home.consignments.IpickupRequestRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class PickupRequestUseCase @Inject constructor(
    private val pickupRequestRepository: IpickupRequestRepository
) {
    operator fun invoke(
        pickupModel: PickupModel
    ): Flow<Resource<PickupResponseModel>> =
        flow {
            // Collecting the flow again repeats both this Loading emission and the pickup call.
            emit(Resource.Loading)
            try {
                val result =
                    pickupRequestRepository.pickupRequest(pickupModel)
                emit(result)
            } catch (e: VeldetraException.NetworkException) {
                // Other exception types are not caught and propagate to the collector.
                emit(Resource.Error(e))
            }
        }
}
