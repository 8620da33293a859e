/*
 * Sends a support message with the given title and body through the profile repository. It emits a
 * loading state first, then the repository's result or a network error wrapped as Resource.Error.
 */
package veldetra.app.domain.usecase.home.profile.supportMessage

import veldetra.app.domain.infrastructure.VeldetraException
import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.profile.supportMessgae.SupportMessageModel
import veldetra.app.domain.repository.profile.IProfileRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SupportMessageUseCase  @Inject constructor(
    private val profileRepository : IProfileRepository
) {

    operator fun invoke(title:String , body : String ) : Flow<Resource<SupportMessageModel>> = flow {

        // The flow is cold, so the message is sent again on every new collection rather than once
        // per invoke call.
        emit(Resource.Loading)

        try {
            emit(profileRepository.sendSupportMessage(title , body))
        }catch (e: VeldetraException.NetworkException){
            emit(Resource.Error(e))
        }

    }
}
