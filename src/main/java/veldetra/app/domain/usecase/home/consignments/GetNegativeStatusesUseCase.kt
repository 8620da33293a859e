/*
 * Exposes negative statuses for either pickup or delivery as a flow of Resource values: Loading
 * first, then one Success for each list the chosen repository flow emits.
 */
package veldetra.app.domain.usecase.home.consignments

import veldetra.app.domain.infrastructure.VeldetraException
import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.login.NegativeStatusesDomain
import veldetra.app.domain.repository.home.consignments.NegativeStatusesRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetNegativeStatusesUseCase @Inject constructor(private val repository: NegativeStatusesRepository) {

    operator fun invoke(isPickup: Boolean): Flow<Resource<List<NegativeStatusesDomain>>> = flow {
        emit(Resource.Loading)
        try {
            if (isPickup) {
                repository.getPickupStatuses().collect {
                    emit(Resource.Success(it))
                }
            } else {
                repository.getDeliveryStatuses().collect {
                    emit(Resource.Success(it))
                }
            }
        } catch (networkException: VeldetraException.NetworkException) {
            emit(Resource.Error(networkException))
        }
    }
}
