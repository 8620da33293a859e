/*
 * Declares one suspend app version check that returns CheckVersionModel inside Resource.
 */
package veldetra.app.domain.repository.util

import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.util.checkVersion.CheckVersionModel

interface CheckAppVersionRepository {
    suspend fun checkAppVersion(): Resource<CheckVersionModel>
}
