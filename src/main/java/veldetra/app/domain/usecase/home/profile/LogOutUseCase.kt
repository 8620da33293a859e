/*
 * Runs logout as a cold Flow that emits Loading and then the repository's Resource, or an Error on
 * a network exception. When logout succeeds and its result flag is true, the stored main user info
 * is first replaced with one mapped from a default User.
 */
package veldetra.app.domain.usecase.home.profile

import veldetra.app.domain.infrastructure.VeldetraException
import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.home.profile.LogOutModel
import veldetra.app.domain.model.login.User
import veldetra.app.domain.model.login.toUserMainInfoModel
import veldetra.app.domain.repository.login.AuthRepository
import veldetra.app.domain.usecase.UpdateUserMainInfoUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class LogOutUseCase(private val authRepository: AuthRepository, private val updateUserMainInfoUseCase: UpdateUserMainInfoUseCase) {

    operator fun invoke(): Flow<Resource<LogOutModel>> = flow {
        emit(Resource.Loading)

        try {
            val response = authRepository.logOut()
            if (response is Resource.Success) {
                if (response.data.result) {
                    // This runs before the emit, so a collector that sees the success finds the
                    // info already reset. A false flag or a failed call leaves the stored info as
                    // it was.
                    updateUserMainInfoUseCase(User().toUserMainInfoModel())
                }
            }
            emit(response)
        } catch (exception: VeldetraException.NetworkException) {
            emit(Resource.Error(exception))
        }
    }
}
