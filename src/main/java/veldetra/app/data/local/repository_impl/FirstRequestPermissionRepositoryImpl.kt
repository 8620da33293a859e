/*
 * Reads and writes a boolean per permission string through DataStoreHelper. Reads block the caller
 * until the first value is emitted, while saves run in a detached IO coroutine, so a read right
 * after a save may still return the old value.
 */
package veldetra.app.data.local.repository_impl

import veldetra.app.data.local.dataStore.DataStoreHelper
import veldetra.app.domain.repository.util.permission.FirstRequestPermissionRepository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first

class FirstRequestPermissionRepositoryImpl(private val dataStoreHelper: DataStoreHelper) :
    FirstRequestPermissionRepository {


    override fun fetchRequestPermissionFirstTime(permission: String): Boolean {
        // Blocks the calling thread until DataStore emits, so calling it on the main thread stalls
        // it.
        return runBlocking(Dispatchers.IO) {
            dataStoreHelper
                .readBoolean(permission)
                .first()
        }
    }


    override fun saveRequestPermissionFirstTime(permission: String, firstTimeRequestPermission: Boolean) {
        // Returns immediately; the new scope is not tied to any lifecycle.
        CoroutineScope(Dispatchers.IO).launch {
            withContext(Dispatchers.IO) {
                dataStoreHelper.writeBoolean(permission, firstTimeRequestPermission)
            }
        }
    }

}
