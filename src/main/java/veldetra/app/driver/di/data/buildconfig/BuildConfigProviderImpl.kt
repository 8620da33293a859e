/*
 * Hands the domain layer a fixed version name and code, the generated debug flag, the device's SDK
 * level and a base download URL through IBuildConfigProvider.
 */
package veldetra.app.driver.di.data.buildconfig

import android.os.Build

import veldetra.app.domain.repository.util.IBuildConfigProvider
import veldetra.app.driver.BuildConfig

class BuildConfigProviderImpl internal constructor() : IBuildConfigProvider {
    override val versionName: String = "1.5.2"

    override val versionCode: Int = 27

    override val isDebug: Boolean = BuildConfig.DEBUG

    override fun deviceAndroidVersion(): Int = Build.VERSION.SDK_INT

    override fun baseAppDownloadUrl(): String = "https://api.example/"

}
