/*
 * Tells Dagger how to build the profile repository: each request for IProfileRepository gets one
 * ProfileRepositoryImpl, built from the profile APIs and the shared SafeApiCall wrapper.
 */
package veldetra.app.driver.di.data.repositoryImpl.profile

import veldetra.app.data.remote.api.profile.ProfileApis
import veldetra.app.data.remote.repository_impl.profile.ProfileRepositoryImpl
import veldetra.app.data.remote.repository_impl.util.network.SafeApiCall
import veldetra.app.domain.repository.profile.IProfileRepository

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
object ProfileModule {
    /**
     * Dagger keys this binding on its return type, so the method name has no effect on what it
     * supplies.
     */
    @Singleton
    @Provides
    fun provideOtpRepository(
        profileApi: ProfileApis,
        safeApiCall: SafeApiCall,
        ): IProfileRepository {
        return ProfileRepositoryImpl(profileApi,safeApiCall)
    }
}
