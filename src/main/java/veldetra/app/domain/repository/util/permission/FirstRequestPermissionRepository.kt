/*
 * A contract to read and store, per permission string, a flag for whether that permission is being
 * requested for the first time.
 */
package veldetra.app.domain.repository.util.permission

interface FirstRequestPermissionRepository {
    fun fetchRequestPermissionFirstTime(permission: String): Boolean
    fun saveRequestPermissionFirstTime(permission: String, firstTimeRequestPermission: Boolean)
}
