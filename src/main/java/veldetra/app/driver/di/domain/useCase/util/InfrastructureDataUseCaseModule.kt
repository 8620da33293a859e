/*
 * Binds the three infrastructure-data use cases into the application-wide singleton component,
 * each built by wrapping the repository interface it is given. Because every method is @Singleton,
 * the component keeps one use case per type.
 */
package veldetra.app.driver.di.domain.useCase.util

import veldetra.app.domain.repository.util.infrasructureData.IFetchLocalInfrastructureDataRepository
import veldetra.app.domain.repository.util.infrasructureData.IFetchRemoteInfrastructureDataRepository
import veldetra.app.domain.repository.util.infrasructureData.ILocalInfrastructureDataInsertionRepository
import veldetra.app.domain.usecase.util.infrastructureData.FetchInfrastructureLocalDataUseCase
import veldetra.app.domain.usecase.util.infrastructureData.FetchInfrastructureRemoteDataUseCase
import veldetra.app.domain.usecase.util.infrastructureData.InsertInfrastructureLocalDataUseCase

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object InfrastructureDataUseCaseModule {

    @Provides
    @Singleton
    fun provideFetchInfrastructureLocalDataUseCase(
        repository: IFetchLocalInfrastructureDataRepository
    ): FetchInfrastructureLocalDataUseCase = FetchInfrastructureLocalDataUseCase(repository)

    @Provides
    @Singleton
    fun provideFetchInfrastructureRemoteDataUseCase(
        repository: IFetchRemoteInfrastructureDataRepository
    ): FetchInfrastructureRemoteDataUseCase = FetchInfrastructureRemoteDataUseCase(repository)

    /**
     * Insertion takes its own repository interface, separate from the one used for local fetching,
     * so the two can be bound to different implementations.
     */
    @Provides
    @Singleton
    fun provideInsertInfrastructureLocalDataUseCase(
        repository: ILocalInfrastructureDataInsertionRepository
    ): InsertInfrastructureLocalDataUseCase = InsertInfrastructureLocalDataUseCase(repository)
}
