/*
 * Converts status models into NegativeStatusesDomain records tagged with the pickup flag and
 * stores them through NegativeStatusesRepository, reporting progress as a Resource flow. Callers
 * collect the flow returned by invoke and get Success once the save returns, or Error when a
 * network exception is thrown.
 */
package veldetra.app.domain.usecase.home.consignments

import veldetra.app.domain.infrastructure.VeldetraException
import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.home.consignments.consignmentDetail.statusList.StatusModel
import veldetra.app.domain.model.login.NegativeStatusesDomain
import veldetra.app.domain.repository.home.consignments.NegativeStatusesRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

class UpdateNegativeStatusesUseCase @Inject constructor(
    private val repository: NegativeStatusesRepository
) {
    /**
     * Cold flow: nothing is mapped or saved until collected, and Loading always comes first.
     */
    operator fun invoke(statuses: List<StatusModel>,isPickup:Boolean): Flow<Resource<Unit>> = flow {
        emit(Resource.Loading)
        try {

            //map statuses to domain models tagged with the pickup flag
            val negativeStatusesDomain = statuses.map { statusModel ->
                NegativeStatusesDomain(
                    statusModel.id,
                    statusModel.is_final,
                    statusModel.requireAttachment,
                    statusModel.persianShort,
                    statusModel.persianNote,
                    statusModel.englishNote,
                    statusModel.code,
                    isPickup
                )
            }

            //save statuses to pickup or delivery repository
            if (isPickup) {
                // Each call writes to only one of the two stores; an empty statuses list still
                // reaches the repository, as an empty list.
                repository.savePickupStatuses(negativeStatusesDomain)
            } else {
                repository.saveDeliveryStatuses(negativeStatusesDomain)
            }

            // Success carries Unit, so the collector learns only that the save finished, not what
            // was stored.
            emit(Resource.Success(Unit))

        } catch (e: VeldetraException.NetworkException) {
            // Only NetworkException and its subclasses become Error; any other exception leaves
            // the flow and reaches the collector, and no Success is emitted.
            emit(Resource.Error(e))
        }
    }
}
