/*
 * Creates the AuthApis implementation from the injected Retrofit, so login calls go through that
 * Retrofit's client.
 */
package veldetra.app.driver.di.remote.api.login

import veldetra.app.data.remote.api.login.AuthApis

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import retrofit2.Retrofit

@Module
class LoginApisModule {

    @Provides
    @Singleton
    fun provideLoginApis(retrofit: Retrofit): AuthApis {
        return retrofit.create(AuthApis::class.java)
    }

}
