/*
 * Wraps the fetch of expected consignments for one agent and status code in a cold Flow that emits
 * Loading first and then the repository's Resource as returned.
 */
package veldetra.app.domain.usecase.home.manifest

import veldetra.app.domain.infrastructure.VeldetraException
import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.home.manifest.ExpectedConsListModel
import veldetra.app.domain.repository.home.manifest.IManifestRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CheckCnUseCase
@Inject constructor(
    private val expectedDataRepository: IManifestRepository
){
    operator fun invoke(agentNo: String, statusCode: String)
            : Flow<Resource<ExpectedConsListModel>> = flow {
        emit(Resource.Loading)
        try {
            val data = expectedDataRepository.fetchExpectedData(agentNo, statusCode)
            emit(data)
        } catch (throwable: VeldetraException.NetworkException) {
            // A NetworkException becomes an Error after Loading; other exceptions are not caught
            // and propagate to whoever collects the flow.
            emit(Resource.Error(throwable))
        }
    }
}
