/*
 * Builds the consignments API implementation from the injected Retrofit, so its calls use that
 * Retrofit's base URL, client and converters.
 */
package veldetra.app.driver.di.remote.api.home.consignments

import veldetra.app.data.remote.api.home.consignments.ConsignmentsApis

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import retrofit2.Retrofit

@Module
class ConsignmentsApisModule {

    @Provides
    @Singleton
    fun provideConsignmentsApis(retrofit: Retrofit): ConsignmentsApis {
        return retrofit.create(ConsignmentsApis::class.java)
    }

}
