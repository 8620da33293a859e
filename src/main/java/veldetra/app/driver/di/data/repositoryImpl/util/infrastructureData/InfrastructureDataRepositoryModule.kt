/*
 * Wires the infrastructure-data layer into Dagger. A remote fetcher is built from the utility APIs
 * and SafeApiCall, and separate local fetch and insert repositories both sit on the same
 * AppDatabase. The module also exposes the NegativeStatusesDao from that database, so code can
 * inject the DAO directly instead of the whole database. Every binding is a singleton, so each is
 * created once and shared for the component's life.
 */
package veldetra.app.driver.di.data.repositoryImpl.util.infrastructureData

import veldetra.app.data.local.repository_impl.infrastructureData.LocalFetchInfrastructureDataRepositoryImpl
import veldetra.app.data.local.repository_impl.infrastructureData.LocalInsertInfrastructureDataRepositoryImpl
import veldetra.app.data.local.room.dao.NegativeStatusesDao
import veldetra.app.data.local.room.database.AppDatabase
import veldetra.app.data.remote.api.util.UtilApis
import veldetra.app.data.remote.repository_impl.util.infrastructureData.FetchRemoteInfrastructureDataRepositoryImpl
import veldetra.app.data.remote.repository_impl.util.network.SafeApiCall
import veldetra.app.domain.repository.util.infrasructureData.IFetchLocalInfrastructureDataRepository
import veldetra.app.domain.repository.util.infrasructureData.IFetchRemoteInfrastructureDataRepository
import veldetra.app.domain.repository.util.infrasructureData.ILocalInfrastructureDataInsertionRepository

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
object InfrastructureDataRepositoryModule {

    @Singleton
    @Provides
    fun provideFetchRemoteInfrastructureDataRepository(
        utilApis: UtilApis,
        safeApiCall: SafeApiCall
    ): IFetchRemoteInfrastructureDataRepository {
        return FetchRemoteInfrastructureDataRepositoryImpl(utilApis, safeApiCall)
    }

    /**
     * Local reads and writes use two separate implementations, and both are handed the same
     * injected AppDatabase.
     */
    @Singleton
    @Provides
    fun provideFetchLocalInfrastructureDataRepository(
        appDatabase: AppDatabase
    ): IFetchLocalInfrastructureDataRepository {
        return LocalFetchInfrastructureDataRepositoryImpl(appDatabase)
    }

    @Singleton
    @Provides
    fun provideLocalInfrastructureDataInsertionRepository(
        appDatabase: AppDatabase
    ): ILocalInfrastructureDataInsertionRepository {
        return LocalInsertInfrastructureDataRepositoryImpl(appDatabase)
    }

    /**
     * The DAO is taken from the database rather than constructed, so this binding works only if
     * AppDatabase itself has a binding in the graph.
     */
    @Singleton
    @Provides
    fun provideNegativeStatusesDao(
        appDatabase: AppDatabase
    ): NegativeStatusesDao {
        return appDatabase.negativeStatusesDao()
    }
}
