/*
 * Supplies one shared ManifestUseCase built on the manifest repository, so every injection point
 * in the Singleton component receives the same instance.
 */
package veldetra.app.driver.di.domain.useCase.home.manifest

import veldetra.app.domain.repository.home.manifest.IManifestRepository
import veldetra.app.domain.usecase.home.manifest.ManifestUseCase

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
object InfrastructureDataUseCaseModule {

    @Singleton
    @Provides
    fun provideFetchExpectedDataUseCase(
        expectedDataRepository: IManifestRepository
    ) = ManifestUseCase(expectedDataRepository)

}
