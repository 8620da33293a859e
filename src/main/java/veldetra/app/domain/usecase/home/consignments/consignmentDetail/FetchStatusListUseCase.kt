/*
 * Fetches the status list for a given type string as a Resource flow: Loading, then the
 * repository's Resource exactly as it returns it.
 */
package veldetra.app.domain.usecase.home.consignments.consignmentDetail

import veldetra.app.domain.infrastructure.VeldetraException
import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.home.consignments.consignmentDetail.statusList.FetchStatusListResponseModel
import veldetra.app.domain.repository.home.consignments.FetchStatusListRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class FetchStatusListUseCase(
    private val fetchStatusListRepository: FetchStatusListRepository
) {
    operator fun invoke(type: String): Flow<Resource<FetchStatusListResponseModel>> = flow {
        emit(Resource.Loading)
        try {
            val resultResource = fetchStatusListRepository.fetchStatusList(type = type)
            emit(resultResource)

        } catch (e: VeldetraException.NetworkException) {
            // Only network exceptions are turned into Error here; anything else thrown by the
            // repository propagates out of the flow to the collector.
            emit(Resource.Error(e))
        }
    }


}
