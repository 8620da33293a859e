/*
 * Reports whether the device has a connected active network, using the platform
 * ConnectivityManager.
 */
package veldetra.app.data.remote.repository_impl.util.network

import android.content.Context
import android.net.ConnectivityManager
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class NetworkConnectivityChecker @Inject constructor(
    private val context: Context
) {

    /**
     * activeNetworkInfo and isConnected are deprecated in the platform API; the annotation only
     * silences that warning.
     */
    @Suppress("DEPRECATION")
    fun isInternetAvailable(): Boolean {
        // A missing ConnectivityManager service is treated as offline.
        val connectivityManager = context.getSystemService(ConnectivityManager::class.java) ?: return false
        // No active network gives null, which == true turns into false; a connected network does
        // not prove the internet is reachable.
        return connectivityManager.activeNetworkInfo?.isConnected == true
    }
}
