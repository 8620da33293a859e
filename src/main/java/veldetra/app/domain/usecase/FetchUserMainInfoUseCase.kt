/*
 * Returns the stored user main info by passing the call straight to the local repository, with no
 * caching, defaults or checks of its own.
 */
package veldetra.app.domain.usecase

import veldetra.app.domain.model.login.userFetchData.UserMainInfo
import veldetra.app.domain.repository.login.LocalUserMainInfoRepository

class FetchUserMainInfoUseCase(private val localUserMainInfoRepository: LocalUserMainInfoRepository) {
    operator fun invoke(): UserMainInfo {
        return localUserMainInfoRepository.fetchUserMainInfo()
    }
}
