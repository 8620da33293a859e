/*
 * Tells Hilt how to build each consignment repository interface in the app-wide singleton
 * component, so every injection point of one interface shares a single instance. Dagger calls each
 * provider the first time its interface is requested, first resolving the parameters from bindings
 * elsewhere in the graph. Nine of the ten repositories come from the remote layer and receive
 * ConsignmentsApis plus SafeApiCall; the sorted-consignments repository alone is built on the
 * local AppDatabase. Those that need the current user's info or location also get
 * FetchUserMainInfoUseCase or FetchLocationUseCase, so those use cases must be bindable before
 * these repositories can be built.
 */
package veldetra.app.driver.di.data.repositoryImpl.home.consignments

import veldetra.app.data.local.repository_impl.sortedCons.SortedConsRepositoryImpl
import veldetra.app.data.local.room.database.AppDatabase
import veldetra.app.data.remote.api.home.consignments.ConsignmentsApis
import veldetra.app.data.remote.repository_impl.home.consignments.ConsignmentsRepositoryImpl
import veldetra.app.data.remote.repository_impl.home.consignments.FetchCnRepositoryImpl
import veldetra.app.data.remote.repository_impl.home.consignments.FetchPickupAnnouncementRepositoryImpl
import veldetra.app.data.remote.repository_impl.home.consignments.FetchStatusListRepositoryImpl
import veldetra.app.data.remote.repository_impl.home.consignments.GetQuoteRepositoryImpl
import veldetra.app.data.remote.repository_impl.home.consignments.PickupRequestRepositoryImpl
import veldetra.app.data.remote.repository_impl.home.consignments.ResendPodRepoImpl
import veldetra.app.data.remote.repository_impl.home.consignments.SearchConsigneeRepositoryImpl
import veldetra.app.data.remote.repository_impl.home.consignments.UpdateStatusRepositoryImpl
import veldetra.app.data.remote.repository_impl.util.network.SafeApiCall
import veldetra.app.domain.repository.home.announcement.IFetchPickupAnnouncementRepository
import veldetra.app.domain.repository.home.consignments.FetchCnRepository
import veldetra.app.domain.repository.home.consignments.FetchStatusListRepository
import veldetra.app.domain.repository.home.consignments.GetConsignmentsListRepository
import veldetra.app.domain.repository.home.consignments.IGetQuoteRepository
import veldetra.app.domain.repository.home.consignments.IResendPodRepository
import veldetra.app.domain.repository.home.consignments.ISearchConsigneeRepository
import veldetra.app.domain.repository.home.consignments.ISortedConsRepository
import veldetra.app.domain.repository.home.consignments.IpickupRequestRepository
import veldetra.app.domain.repository.home.consignments.UpdateStatusRepository
import veldetra.app.domain.usecase.FetchUserMainInfoUseCase
import veldetra.app.domain.usecase.util.FetchLocationUseCase

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object ConsignmentsRepositoryModule {

    /**
     * Callers inject GetConsignmentsListRepository, never the impl; arguments go in the impl's
     * constructor order: APIs, user-info use case, SafeApiCall.
     */
    @Provides
    @Singleton
    fun provideConsignmentsRepositoryImpl(
        consignmentsApis: ConsignmentsApis,
        fetchUserMainInfoUseCase: FetchUserMainInfoUseCase,
        safeApiCall: SafeApiCall
    ): GetConsignmentsListRepository =
        ConsignmentsRepositoryImpl(consignmentsApis, fetchUserMainInfoUseCase, safeApiCall)


    /**
     * Built from the same three dependencies as the list repository but bound to
     * FetchCnRepository, giving a separate singleton.
     */
    @Provides
    @Singleton
    fun provideFetchCnRepositoryImpl(
        consignmentsApis: ConsignmentsApis,
        fetchUserMainInfoUseCase: FetchUserMainInfoUseCase,
        safeApiCall: SafeApiCall
    ): FetchCnRepository =
        FetchCnRepositoryImpl(consignmentsApis, fetchUserMainInfoUseCase, safeApiCall)

    /**
     * The only provider here that also needs FetchLocationUseCase, so building
     * UpdateStatusRepository requires a location binding in the graph.
     */
    @Provides
    @Singleton
    fun provideUpdateStatusRepositoryImpl(
        consignmentsApis: ConsignmentsApis,
        fetchUserMainInfoUseCase: FetchUserMainInfoUseCase,
        fetchLocationUseCase: FetchLocationUseCase,
        safeApiCall: SafeApiCall
    ): UpdateStatusRepository =
        UpdateStatusRepositoryImpl(
            consignmentsApis,
            fetchUserMainInfoUseCase,
            fetchLocationUseCase,
            safeApiCall
        )

    /**
     * Needs no user context: only the APIs and SafeApiCall, like most providers below.
     */
    @Provides
    @Singleton
    fun provideFetchStatusListRepository(
        consignmentsApis: ConsignmentsApis,
        safeApiCall: SafeApiCall
    ): FetchStatusListRepository =
        FetchStatusListRepositoryImpl(consignmentsApis, safeApiCall)

    @Provides
    @Singleton
    fun providePickupRequestRepository(
        consignmentsApis: ConsignmentsApis,
        safeApiCall: SafeApiCall
    ): IpickupRequestRepository =
        PickupRequestRepositoryImpl(consignmentsApis, safeApiCall)

    @Provides
    @Singleton
    fun provideGetQuoteRepository(
        consignmentsApis: ConsignmentsApis,
        safeApiCall: SafeApiCall
    ): IGetQuoteRepository =
        GetQuoteRepositoryImpl(consignmentsApis, safeApiCall)

    /**
     * The one provider backed by AppDatabase instead of ConsignmentsApis and SafeApiCall.
     */
    @Provides
    @Singleton
    fun provideSortedConsRepository(
        appDatabase: AppDatabase
    ): ISortedConsRepository =
        SortedConsRepositoryImpl(appDatabase)

    /**
     * Bound to IResendPodRepository although the impl class is named ResendPodRepoImpl; look for
     * that name when tracing this binding.
     */
    @Provides
    @Singleton
    fun provideResendPodRepository(
        consignmentsApis: ConsignmentsApis,
        safeApiCall: SafeApiCall
    ): IResendPodRepository =
        ResendPodRepoImpl(consignmentsApis, safeApiCall)

    /**
     * Search goes through the same ConsignmentsApis and SafeApiCall pair as the other remote
     * repositories.
     */
    @Provides
    @Singleton
    fun provideSearchConsigneeRepository(
        consignmentsApis: ConsignmentsApis,
        safeApiCall: SafeApiCall
    ): ISearchConsigneeRepository =
        SearchConsigneeRepositoryImpl(consignmentsApis, safeApiCall)

    /**
     * The announcement interface lives in the announcement domain package, yet its impl is built
     * from the consignments APIs like its neighbours.
     */
    @Provides
    @Singleton
    fun provideFetchPickupAnnouncementRepository(
        consignmentsApis: ConsignmentsApis,
        safeApiCall: SafeApiCall
    ): IFetchPickupAnnouncementRepository =
        FetchPickupAnnouncementRepositoryImpl(consignmentsApis, safeApiCall)
}
