/*
 * Wraps a repository refresh of one consignment in a cold flow. It emits Loading first, then the
 * repository's Resource as returned. Only network exceptions are turned into an error state.
 */
package veldetra.app.domain.usecase.home.consignments.consignmentDetail

import veldetra.app.domain.infrastructure.VeldetraException
import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.home.consignments.consignmentsList.ConModel
import veldetra.app.domain.repository.home.consignments.FetchCnRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class RefreshCnUseCase @Inject constructor(
    private val fetchCnRepository: FetchCnRepository
) {
    /**
     * Nothing runs until the flow is collected, and each collection calls refreshCn again.
     */
    operator fun invoke(cn: String): Flow<Resource<ConModel>> = flow {
        emit(Resource.Loading)
        try {
            val result = fetchCnRepository.refreshCn(cn)
            emit(result)
        } catch (e: VeldetraException.NetworkException) {
            emit(Resource.Error(e))
        }
    }
}
