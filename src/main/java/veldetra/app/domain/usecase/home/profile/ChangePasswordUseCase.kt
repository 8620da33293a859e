/*
 * Runs a password change as a cold Flow that first emits Loading and then the Resource returned by
 * the auth repository. A network exception from that call becomes an Error emission, and any other
 * exception reaches the collector.
 */
package veldetra.app.domain.usecase.home.profile

import veldetra.app.domain.infrastructure.VeldetraException
import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.profile.changePassword.ChangePasswordModel
import veldetra.app.domain.repository.login.AuthRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ChangePasswordUseCase @Inject constructor(private val authRepository: AuthRepository) {

    operator fun invoke(oldPassword: String, newPassword: String, confirmPassword: String): Flow<Resource<ChangePasswordModel>> = flow {
        emit(Resource.Loading)

        try {
            // All three strings are passed on unchanged, and nothing here compares newPassword
            // with confirmPassword.
            val response = authRepository.changePassword(oldPassword, newPassword, confirmPassword)
            emit(response)
        } catch (exception: VeldetraException.NetworkException) {
            emit(Resource.Error(exception))
        }
    }
}
