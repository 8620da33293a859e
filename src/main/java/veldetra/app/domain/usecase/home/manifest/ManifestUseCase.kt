/*
 * Wraps three manifest repository calls as cold flows that first emit Resource.Loading, then the
 * repository's own Resource result, and turn network exceptions into Resource.Error. Each flow
 * runs its repository call only when it is collected, and runs it again on every new collection.
 */
package veldetra.app.domain.usecase.home.manifest

import veldetra.app.domain.infrastructure.VeldetraException
import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.home.manifest.CheckCnModel
import veldetra.app.domain.model.home.manifest.ExpectedConsListModel
import veldetra.app.domain.model.home.manifest.SaveManifestModel
import veldetra.app.domain.repository.home.manifest.IManifestRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ManifestUseCase @Inject constructor(
    private val expectedDataRepository: IManifestRepository
) {

    fun fetchExpectedData(
        agentNo: String,
        statusId: String
    ): Flow<Resource<ExpectedConsListModel>> = flow {
        emit(Resource.Loading)
        // Only VeldetraException.NetworkException is turned into Resource.Error here; any other
        // exception from the repository propagates to the collector of this flow.
        try {
            val result = expectedDataRepository.fetchExpectedData(agentNo, statusId)
            // The repository already returns a Resource, so its result, success or error, is
            // emitted unchanged.
            emit(result)
        } catch (e: VeldetraException.NetworkException) {
            emit(Resource.Error(e))
        }
    }

    fun checkCn(
        cn: String,
        agentNo: String,
        driverId: String,
        statusId: String,
        currentUserNo: String
    ): Flow<Resource<CheckCnModel>> = flow {
        // Loading is emitted before the call, so a collector sees it even when the call then
        // throws.
        emit(Resource.Loading)
        try {
            val result = expectedDataRepository.checkCn(cn, agentNo, driverId, statusId, currentUserNo)
            emit(result)
        } catch (e: VeldetraException.NetworkException) {
            emit(Resource.Error(e))
        }
    }


    fun saveManifest(
        cn: List<String>,
        agentNo: String,
        driverNo: String,
        statusId: String,
        currentUserNo: String,
        signatureBase64: String = "",
        attachmentsBase64: String = ""
    ): Flow<Resource<SaveManifestModel>> = flow {
        emit(Resource.Loading)
        try {
            val result = expectedDataRepository.saveManifest(cn, agentNo, driverNo, statusId, currentUserNo, signatureBase64,attachmentsBase64)
            emit(result)
        } catch (e: VeldetraException.NetworkException) {
            emit(Resource.Error(e))
        }
    }
}
