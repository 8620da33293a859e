/*
 * Reads and saves, for each permission string, a flag saying whether that permission is being
 * asked for the first time. Both calls go straight to the repository and use the same permission
 * string as the key.
 */
package veldetra.app.domain.usecase.util.permission

import veldetra.app.domain.repository.util.permission.FirstRequestPermissionRepository

class RequestPermissionFirstTimeUseCase(
    private val firstRequestPermissionRepository: FirstRequestPermissionRepository
) {
    fun fetchFirstTimePermissionRequest(permission: String): Boolean =
        firstRequestPermissionRepository.fetchRequestPermissionFirstTime(permission)

    /**
     * Has no declared return type, so it returns whatever the repository's save call returns.
     */
    fun saveFirstTimePermissionRequest(permission: String, firstTimeRequestPermission: Boolean) =
        firstRequestPermissionRepository.saveRequestPermissionFirstTime(permission, firstTimeRequestPermission)
}
