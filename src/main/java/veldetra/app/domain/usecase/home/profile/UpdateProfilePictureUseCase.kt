/*
 * Uploads a Base64 picture through the auth repository as a cold flow that emits a loading state,
 * then the repository's result, or a network error wrapped as Resource.Error.
 */
package veldetra.app.domain.usecase.home.profile

import veldetra.app.domain.infrastructure.VeldetraException
import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.profile.changePassword.ChangePasswordModel
import veldetra.app.domain.repository.login.AuthRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class UpdateProfilePictureUseCase @Inject constructor(
    private val authRepository: AuthRepository
) {

    operator fun invoke(picBase64 : String ) : Flow<Resource<ChangePasswordModel>> = flow {

        emit(Resource.Loading)

        try {
            // The repository already returns a Resource, so it is passed on unchanged; exceptions
            // other than NetworkException reach the collector.
            emit(authRepository.updateProfilePic(picBase64))
        }catch (e: VeldetraException.NetworkException){
            emit(Resource.Error(e))
        }

    }
}
