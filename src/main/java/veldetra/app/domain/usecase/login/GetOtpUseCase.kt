/*
 * Requests an OTP for a phone number as a flow that emits Loading, then whatever Resource the
 * repository returns, and emits a caught network exception as Error; each collection runs the
 * request again.
 */
package veldetra.app.domain.usecase.login

import veldetra.app.domain.infrastructure.VeldetraException
import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.login.GetOtpModel
import veldetra.app.domain.repository.login.AuthRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetOtpUseCase @Inject constructor(
    private val authRepository: AuthRepository
) {
    operator fun invoke(phoneNumber: String): Flow<Resource<GetOtpModel?>> = flow {
        emit(Resource.Loading)
        try {
            emit(authRepository.getOtp(phoneNumber))
        } catch (networkException: VeldetraException.NetworkException) {
            emit(Resource.Error(networkException))
        }
    }
}
