/*
 * Builds the ProfileApis client from the injected Retrofit once per component, and Dagger binds it
 * by the declared ProfileApis return type.
 */
package veldetra.app.driver.di.remote.api.profile

import veldetra.app.data.remote.api.profile.ProfileApis

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import retrofit2.Retrofit

@Module
class ProfileApisModule {

    @Provides
    @Singleton
    fun provideLoginApis(retrofit: Retrofit): ProfileApis {
        return retrofit.create(ProfileApis::class.java)
    }
}
