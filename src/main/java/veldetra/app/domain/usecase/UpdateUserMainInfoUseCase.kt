/*
 * Invokable wrapper that passes a UserMainInfo straight to the local repository's updateUserInfo
 * and returns nothing.
 */
package veldetra.app.domain.usecase

import veldetra.app.domain.model.login.userFetchData.UserMainInfo
import veldetra.app.domain.repository.login.LocalUserMainInfoRepository

class UpdateUserMainInfoUseCase(private val localUserMainInfoRepository: LocalUserMainInfoRepository) {
    operator fun invoke(user:UserMainInfo){
        localUserMainInfoRepository.updateUserInfo(user)
    }
}
