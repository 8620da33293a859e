/*
 * Registers the manifest repository for app-wide injection, returning one IManifestRepository
 * singleton backed by ManifestApis and SafeApiCall.
 */
package veldetra.app.driver.di.data.repositoryImpl.home.manifest

import veldetra.app.data.remote.api.home.manifest.ManifestApis
import veldetra.app.data.remote.repository_impl.home.manifest.FetchManifestRepoImpl
import veldetra.app.data.remote.repository_impl.util.network.SafeApiCall
import veldetra.app.domain.repository.home.manifest.IManifestRepository

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

/**
 * Shares the simple name ReportsRepositoryModule with the reports module; their separate packages
 * keep both valid Hilt modules.
 */
@Module
@InstallIn(SingletonComponent::class)
object ReportsRepositoryModule {

    @Provides
    @Singleton
    fun provideManifestRepositoryImpl(
        manifestApis: ManifestApis,
        safeApiCall: SafeApiCall
    ): IManifestRepository =
        FetchManifestRepoImpl(manifestApis, safeApiCall)

}
