/*
 * Wraps the repository's OTP check in a cold flow that emits Loading, then the repository's own
 * Resource result, and turns a network exception into an Error item.
 */
package veldetra.app.domain.usecase.login

import veldetra.app.domain.infrastructure.VeldetraException
import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.login.LoginStateModel
import veldetra.app.domain.repository.login.AuthRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class VerifyOtpUseCase @Inject constructor(
    private val authRepository: AuthRepository
) {
    operator fun invoke(phoneNumber: String, otpCode: String): Flow<Resource<LoginStateModel>> = flow {
        emit(Resource.Loading)
        try {
            val result = authRepository.verifyOtp(phoneNumber, otpCode)
            emit(result)
        } catch (e: VeldetraException.NetworkException) {
            emit(Resource.Error(e))
        }
    }
}
