/*
 * Runs the repository's username and password check inside a flow, so a collector sees Loading
 * first and then one outcome, with network failures reported as Error items.
 */
package veldetra.app.domain.usecase.login

import veldetra.app.domain.infrastructure.VeldetraException
import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.login.LoginStateModel
import veldetra.app.domain.repository.login.AuthRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class VerifyUserNameAndPasswordUseCase @Inject constructor(
    private val authRepository: AuthRepository
) {

    operator fun invoke(userName: String, password: String): Flow<Resource<LoginStateModel>> = flow {
        emit(Resource.Loading)
        try {
            // The repository already returns a Resource, so its success or error is emitted
            // unchanged rather than wrapped again.
            val result = authRepository.verifyUserNameAndPassword(userName, password)
            emit(result)
        }catch (e: VeldetraException.NetworkException){
            emit(Resource.Error(e))
        }
    }
}
