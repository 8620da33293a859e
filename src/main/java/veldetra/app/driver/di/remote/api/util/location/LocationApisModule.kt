/*
 * Provides the UtilApis implementation, created by Retrofit from the interface; as a singleton in
 * the singleton component, one instance serves the whole app.
 */
package veldetra.app.driver.di.remote.api.util.location

import veldetra.app.data.remote.api.util.UtilApis

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
class LocationApisModule {

    @Provides
    @Singleton
    fun provideLocationApis(retrofit: Retrofit): UtilApis {
        return retrofit.create(UtilApis::class.java)
    }
}
