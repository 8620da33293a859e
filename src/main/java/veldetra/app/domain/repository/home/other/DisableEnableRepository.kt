/*
 * Declares one suspend call that turns the user given by userNo on or off, following enable, with
 * a Resource result.
 */
package veldetra.app.domain.repository.home.other

import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.home.other.DisableEnableResponseModel

interface DisableEnableRepository {
    suspend fun disableEnableUser(
        enable: Boolean,
        userNo: String
    ): Resource<DisableEnableResponseModel>
}
