/*
 * Provides the location-related repositories to Dagger. LocationRepositoryImpl combines the
 * utility APIs, locally stored user info, build config and SafeApiCall, while
 * FetchRouteRepositoryImpl uses only the APIs and SafeApiCall. GPS fetching goes through a Kotlin
 * Lazy wrapper around LocationTracker, which is also a singleton binding here. As a result, the
 * tracker is built from the application Context only when its value is first read.
 */
package veldetra.app.driver.di.data.repositoryImpl.util.location

import android.content.Context

import veldetra.app.data.local.locationUtil.LocationTracker
import veldetra.app.data.remote.api.util.UtilApis
import veldetra.app.data.remote.repository_impl.util.location.FetchGpsLocationRepositoryImpl
import veldetra.app.data.remote.repository_impl.util.location.FetchRouteRepositoryImpl
import veldetra.app.data.remote.repository_impl.util.location.LocationRepositoryImpl
import veldetra.app.data.remote.repository_impl.util.network.SafeApiCall
import veldetra.app.domain.repository.login.LocalUserMainInfoRepository
import veldetra.app.domain.repository.util.IBuildConfigProvider
import veldetra.app.domain.repository.util.location.FetchGpsLocationRepository
import veldetra.app.domain.repository.util.location.FetchRouteRepository
import veldetra.app.domain.repository.util.location.LocationRepository

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Singleton

@Module
object LocationRepositoryInjection {

    @Singleton
    @Provides
    fun provideLocationRepositoryImpl(
        utilApis: UtilApis,
        localUserMainInfoRepository: LocalUserMainInfoRepository,
        buildConfigProvider: IBuildConfigProvider,
        safeApiCall: SafeApiCall
    ): LocationRepository {
        return LocationRepositoryImpl(utilApis, localUserMainInfoRepository, buildConfigProvider, safeApiCall)
    }

    /**
     * This provider receives the singleton Lazy rather than a LocationTracker, so creating this
     * repository does not construct the tracker.
     */
    @Singleton
    @Provides
    fun provideFetchGpsLocationRepositoryImpl(
        locationTracker: Lazy<LocationTracker>
    ): FetchGpsLocationRepository {
        return FetchGpsLocationRepositoryImpl(locationTracker)
    }

    @Singleton
    @Provides
    fun provideLocationTracker(@ApplicationContext context: Context): Lazy<LocationTracker> {
        // Kotlin's lazy uses synchronized initialization by default, so the tracker is created at
        // most once even across threads. It holds the application Context, which lives as long as
        // the process.
        return lazy { LocationTracker(context) }
    }

    @Singleton
    @Provides
    fun provideFetchRouteRepositoryImpl(
        utilApis: UtilApis,
        safeApiCall: SafeApiCall
    ): FetchRouteRepository {
        return FetchRouteRepositoryImpl(utilApis, safeApiCall)
    }
}
