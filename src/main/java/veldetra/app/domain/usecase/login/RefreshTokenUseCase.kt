/*
 * Refreshes the login token through the repository as a flow that emits Loading, then the
 * repository's Resource; only the network exception is caught and emitted as Error, and other
 * failures reach the collector.
 */
package veldetra.app.domain.usecase.login

import veldetra.app.domain.infrastructure.VeldetraException
import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.login.LoginStateModel
import veldetra.app.domain.repository.login.AuthRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class RefreshTokenUseCase @Inject constructor(private val authRepository: AuthRepository) {
    operator fun invoke(): Flow<Resource<LoginStateModel?>> = flow {
        emit(Resource.Loading)
        try {
            emit(authRepository.refreshToken())
        } catch (networkException: VeldetraException.NetworkException) {
            emit(Resource.Error(networkException))
        }

    }
}
