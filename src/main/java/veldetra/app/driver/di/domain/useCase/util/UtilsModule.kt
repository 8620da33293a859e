/*
 * Wires location, routing, permission, account-state, version-check and language use cases into
 * Dagger, each as one instance per Singleton component wrapping a single repository.
 * SendLocationUseCase and AroArrivalUseCase both take LocationRepository, so they receive whatever
 * instance the component binds for it. No provider here depends on another use case.
 */
package veldetra.app.driver.di.domain.useCase.util

import veldetra.app.domain.repository.home.other.DisableEnableRepository
import veldetra.app.domain.repository.util.CheckAppVersionRepository
import veldetra.app.domain.repository.util.language.IPreferredLanguageRepository
import veldetra.app.domain.repository.util.location.FetchGpsLocationRepository
import veldetra.app.domain.repository.util.location.FetchRouteRepository
import veldetra.app.domain.repository.util.location.LocationRepository
import veldetra.app.domain.repository.util.permission.FirstRequestPermissionRepository
import veldetra.app.domain.usecase.gps.AroArrivalUseCase
import veldetra.app.domain.usecase.gps.FetchRouteUseCase
import veldetra.app.domain.usecase.gps.SendLocationUseCase
import veldetra.app.domain.usecase.home.other.DisableEnableUserUseCase
import veldetra.app.domain.usecase.util.CheckAppVersionUseCase
import veldetra.app.domain.usecase.util.FetchLocationUseCase
import veldetra.app.domain.usecase.util.language.PreferredLanguageUseCase
import veldetra.app.domain.usecase.util.permission.RequestPermissionFirstTimeUseCase

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
object UtilsModule {

    /**
     * Return types are inferred from the expression bodies. Changing a constructor call here
     * changes the type Dagger binds, and any consumer still asking for the old type would no
     * longer compile.
     */
    @Singleton
    @Provides
    fun provideSendLocationUseCase(
        locationRepository: LocationRepository,
    ) = SendLocationUseCase(locationRepository)

    @Singleton
    @Provides
    fun provideFetchRouteUseCase(
        fetchRouteRepository: FetchRouteRepository
    ) = FetchRouteUseCase(fetchRouteRepository)

    /**
     * Shares LocationRepository with the send-location provider above, and both use cases get the
     * same object whenever that repository is scoped as a singleton.
     */
    @Singleton
    @Provides
    fun provideAroArrivalUseCase(
        locationRepository: LocationRepository
    ) = AroArrivalUseCase(locationRepository)

    @Singleton
    @Provides
    fun provideFetchLocationUseCase(
        fetchGpsLocationRepository: FetchGpsLocationRepository
    ) = FetchLocationUseCase(fetchGpsLocationRepository)

    @Singleton
    @Provides
    fun provideRequestPermissionFirstTimeUseCase(
        firstRequestPermissionRepository: FirstRequestPermissionRepository
    ) = RequestPermissionFirstTimeUseCase(firstRequestPermissionRepository)

    @Singleton
    @Provides
    fun provideDisableEnableUserUseCase(
        disableEnableRepository: DisableEnableRepository
    ) = DisableEnableUserUseCase(disableEnableRepository)

    @Singleton
    @Provides
    fun provideCheckAppVersionUseCase(
        checkAppVersionRepository: CheckAppVersionRepository
    ) = CheckAppVersionUseCase(checkAppVersionRepository)

    @Singleton
    @Provides
    fun providePreferredLanguageUseCase(
        preferredLanguageRepository: IPreferredLanguageRepository
    ) = PreferredLanguageUseCase(preferredLanguageRepository)

}
