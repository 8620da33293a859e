/*
 * Runs the consignment-list repository call inside a cold Flow. The flow emits Loading first, then
 * the Resource the repository returns, or an Error built from a network exception. The call starts
 * only when the flow is collected.
 */
package veldetra.app.domain.usecase.home.consignments.consignmentList

import veldetra.app.domain.infrastructure.VeldetraException
import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.home.consignments.consignmentsList.ConsignmentsListModel
import veldetra.app.domain.model.util.conType.ConsignmentType
import veldetra.app.domain.repository.home.consignments.GetConsignmentsListRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetConsignmentsListUseCase(
    private val getConsignmentsListRepository: GetConsignmentsListRepository
) {
    operator fun invoke(
        consignmentType: ConsignmentType
    ): Flow<Resource<ConsignmentsListModel>> =
        flow {
            emit(Resource.Loading)
            try {
                val resultResource =
                    getConsignmentsListRepository.getConsList(consignmentType)
                emit(resultResource)
            } catch (e: VeldetraException.NetworkException) {
                // Only NetworkException becomes a Resource.Error; any other exception escapes the
                // flow to its collector.
                emit(Resource.Error(e))
            }
        }
}
