/*
 * Binds DisableEnableRepository for Dagger to a single DisableEnableRepositoryImpl, built on the
 * utility APIs and the shared SafeApiCall wrapper.
 */
package veldetra.app.driver.di.data.repositoryImpl.util.disableEnable

import veldetra.app.data.remote.api.util.UtilApis
import veldetra.app.data.remote.repository_impl.util.disableEnable.DisableEnableRepositoryImpl
import veldetra.app.data.remote.repository_impl.util.network.SafeApiCall
import veldetra.app.domain.repository.home.other.DisableEnableRepository

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
object DisableEnableRepositoryProviderModule {

    @Singleton
    @Provides
    fun provideDisableEnableRepository(
        utilApis: UtilApis, safeApiCall: SafeApiCall
    ): DisableEnableRepository {
        return DisableEnableRepositoryImpl(utilApis,safeApiCall)
    }
}
