/*
 * Wraps the pickup-announcement repository call in a cold flow: it emits Loading first, then
 * whatever Resource the repository returns, and turns a thrown VeldetraException.NetworkException
 * into an Error emission.
 */
package veldetra.app.domain.usecase.home.announcement

import veldetra.app.domain.infrastructure.VeldetraException
import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.home.consignments.consignmentsList.ConsignmentsListModel
import veldetra.app.domain.repository.home.announcement.IFetchPickupAnnouncementRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.flow

class FetchPickupAnnouncementsUseCase @Inject constructor(
   private val fetchPickupAnnouncementRepository : IFetchPickupAnnouncementRepository
)  {
    operator fun invoke() = flow<Resource<ConsignmentsListModel>> {
        emit(Resource.Loading)
        try {
            val resource = fetchPickupAnnouncementRepository.fetchPickupAnnouncementRepository()
            emit(resource)
        } catch (networkException : VeldetraException.NetworkException) {
            emit(Resource.Error(networkException))
        }
    }
}
