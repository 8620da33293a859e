/*
 * Supplies the app-version check repository to Dagger. It builds CheckVersionRepositoryImpl from
 * the utility APIs, the shared SafeApiCall, a build-config provider and the user-info use case,
 * and scopes it so one instance is reused.
 */
package veldetra.app.driver.di.data.repositoryImpl.util.checkVersion

import veldetra.app.data.remote.api.util.UtilApis
import veldetra.app.data.remote.repository_impl.util.CheckVersionRepositoryImpl
import veldetra.app.data.remote.repository_impl.util.network.SafeApiCall
import veldetra.app.domain.repository.util.CheckAppVersionRepository
import veldetra.app.domain.repository.util.IBuildConfigProvider
import veldetra.app.domain.usecase.FetchUserMainInfoUseCase

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
object checkVersionRepositoryProviderModule {

    @Singleton
    @Provides
    fun provideCheckAppVersionRepository(
        utilApis: UtilApis,
        buildConfigProvider: IBuildConfigProvider,
        fetchUserMainInfoUseCase: FetchUserMainInfoUseCase,
        safeApiCall: SafeApiCall
    ): CheckAppVersionRepository {
        // The constructor takes SafeApiCall second, unlike the parameter list above, so this call
        // follows the constructor's order.
        return CheckVersionRepositoryImpl(utilApis,safeApiCall,buildConfigProvider,fetchUserMainInfoUseCase)
    }
}
