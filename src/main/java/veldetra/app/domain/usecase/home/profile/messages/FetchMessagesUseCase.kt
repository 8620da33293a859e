/*
 * Fetches the message list through the profile repository as a cold flow. Each collection emits a
 * loading state, then the repository's result, or a wrapped network error.
 */
package veldetra.app.domain.usecase.home.profile.messages

import veldetra.app.domain.infrastructure.VeldetraException
import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.profile.messages.MessagesList
import veldetra.app.domain.repository.profile.IProfileRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class FetchMessagesUseCase  @Inject constructor(
    private val profileRepository : IProfileRepository
) {

    operator fun invoke() : Flow<Resource<MessagesList>> = flow {

        emit(Resource.Loading)

        try {
            // Only NetworkException is caught here; anything else thrown propagates to whoever
            // collects the flow.
            emit(profileRepository.fetchMessages())
        }catch (e: VeldetraException.NetworkException){
            emit(Resource.Error(e))
        }

    }
}
