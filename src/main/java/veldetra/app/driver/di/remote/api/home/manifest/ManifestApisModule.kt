/*
 * Exposes ManifestApis to Dagger by having the injected Retrofit generate an implementation of
 * that interface, created once per Singleton component.
 */
package veldetra.app.driver.di.remote.api.home.manifest

import veldetra.app.data.remote.api.home.manifest.ManifestApis

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import retrofit2.Retrofit

@Module
class ManifestApisModule {

    @Provides
    @Singleton
    fun provideManifestApis(retrofit: Retrofit): ManifestApis {
        return retrofit.create(ManifestApis::class.java)
    }

}
