/*
 * Creates the reports API implementation from the injected Retrofit, so it shares that Retrofit's
 * base URL, HTTP client and converters.
 */
package veldetra.app.driver.di.remote.api.home.reports

import veldetra.app.data.remote.api.home.reports.ReportsApis

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import retrofit2.Retrofit

@Module
class ReportsApisModule {

    @Provides
    @Singleton
    fun provideReportsApis(retrofit: Retrofit): ReportsApis {
        return retrofit.create(ReportsApis::class.java)
    }

}
