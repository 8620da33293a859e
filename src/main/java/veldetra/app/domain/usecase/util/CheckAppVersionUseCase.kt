/*
 * Exposes the repository's version check as a cold flow of Resource items: Loading first, then the
 * check's result or an Error.
 */
package veldetra.app.domain.usecase.util

import veldetra.app.domain.infrastructure.VeldetraException
import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.util.checkVersion.CheckVersionModel
import veldetra.app.domain.repository.util.CheckAppVersionRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CheckAppVersionUseCase @Inject constructor(

    private val checkAppVersionRepository: CheckAppVersionRepository

) {

    operator fun invoke(): Flow<Resource<CheckVersionModel>> = flow {

        // Each collection reruns the block, so every collector gets Loading before the version
        // check starts.
        emit(Resource.Loading)

        try {
            val result = checkAppVersionRepository.checkAppVersion()
            emit(result)
        } catch (e: VeldetraException.NetworkException) {
            emit(Resource.Error(e))
        }

    }


}
