/*
 * Supplies build values, a download base URL and the device Android version to domain code.
 */
package veldetra.app.domain.repository.util

interface IBuildConfigProvider {
    val versionCode: Int

    val versionName: String

    val isDebug: Boolean

    fun baseAppDownloadUrl() : String

    fun deviceAndroidVersion() : Int
}
