/*
 * Provides the authentication repository and the negative-statuses repository as app-wide
 * singletons. The first is assembled from AuthApis and SafeApiCall; the second is an existing
 * implementation exposed under its domain interface.
 */
package veldetra.app.driver.di.data.repositoryImpl.login

import android.content.Context

import veldetra.app.data.local.repository_impl.infrastructureData.NegativeStatusesRepositoryImpl
import veldetra.app.data.remote.api.login.AuthApis
import veldetra.app.data.remote.repository_impl.login.AuthRepositoryImpl
import veldetra.app.data.remote.repository_impl.util.network.SafeApiCall
import veldetra.app.domain.repository.home.consignments.NegativeStatusesRepository
import veldetra.app.domain.repository.login.AuthRepository

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object LoginModule {

    @Provides
    @Singleton
    fun provideOtpRepository(
        authApis: AuthApis,
        @ApplicationContext context: Context,
        safeApiCall: SafeApiCall
    ): AuthRepository =
        AuthRepositoryImpl(authApis, safeApiCall)

    @Provides
    @Singleton
    fun provideNegativeStatusesRepository(
        negativeStatusesRepositoryImpl: NegativeStatusesRepositoryImpl
    ): NegativeStatusesRepository =
        negativeStatusesRepositoryImpl

}
