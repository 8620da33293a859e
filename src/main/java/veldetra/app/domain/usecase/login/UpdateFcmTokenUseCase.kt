/*
 * Suspends while the repository updates a user's FCM token and returns its Resource unchanged,
 * with no Loading step or catch.
 */
package veldetra.app.domain.usecase.login

import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.repository.login.AuthRepository

class UpdateFcmTokenUseCase(private val authRepository: AuthRepository) {
    suspend operator fun invoke(userNo: String, token: String): Resource<Unit> {
        return authRepository.updateFcmToken(userNo, token)
    }
}
