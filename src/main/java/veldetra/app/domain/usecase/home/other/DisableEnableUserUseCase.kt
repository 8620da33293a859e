/*
 * Wraps the repository call that enables or disables a user in a cold Flow. Each collection emits
 * Loading, then the Resource the repository returns, or an Error when a network exception is
 * thrown; other exceptions reach the collector.
 */
package veldetra.app.domain.usecase.home.other

import veldetra.app.domain.infrastructure.VeldetraException
import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.home.other.DisableEnableResponseModel
import veldetra.app.domain.repository.home.other.DisableEnableRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class DisableEnableUserUseCase @Inject constructor(private val disableEnableRepository: DisableEnableRepository) {

    operator fun invoke(userNo: String, enable: Boolean): Flow<Resource<DisableEnableResponseModel>> = flow {
        emit(Resource.Loading)

        try {
            // The repository takes the flag first and the user number second, the reverse of
            // invoke's parameter order.
            val response = disableEnableRepository.disableEnableUser(enable , userNo)
            emit(response)
        } catch (exception: VeldetraException.NetworkException) {

            emit(Resource.Error(exception))
        }
    }
}
