/*
 * Registers the consignment, pickup and announcement use cases with Dagger. Each provider takes
 * one domain repository interface and wraps it in its use case, so the use cases depend only on
 * interfaces whose implementations must be bound elsewhere in the graph. Every binding is a
 * singleton, meaning each use case is created once and shared by every consumer that injects it.
 * FetchCnUseCase and RefreshCnUseCase also share the same FetchCnRepository instance.
 */
package veldetra.app.driver.di.domain.useCase.home.consignments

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
import veldetra.app.domain.usecase.home.announcement.FetchPickupAnnouncementsUseCase
import veldetra.app.domain.usecase.home.consignments.consignmentDetail.FetchCnUseCase
import veldetra.app.domain.usecase.home.consignments.consignmentDetail.FetchStatusListUseCase
import veldetra.app.domain.usecase.home.consignments.consignmentDetail.RefreshCnUseCase
import veldetra.app.domain.usecase.home.consignments.consignmentDetail.ResendPodUseCase
import veldetra.app.domain.usecase.home.consignments.consignmentDetail.UpdateStatusUseCase
import veldetra.app.domain.usecase.home.consignments.consignmentList.GetConsignmentsListUseCase
import veldetra.app.domain.usecase.home.consignments.createCon.GetQuoteUseCase
import veldetra.app.domain.usecase.home.consignments.createCon.PickupRequestUseCase
import veldetra.app.domain.usecase.home.consignments.createCon.SearchConsigneeUseCase
import veldetra.app.domain.usecase.home.consignments.sortedCons.SortedConsUseCase

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
object ConsignmentsModule {

    /**
     * Because the use case is a singleton, any state it holds persists across injections until the
     * component is destroyed.
     */
    @Singleton
    @Provides
    fun provideGetConsignmentsListUseCase(
        getConsignmentsListRepository: GetConsignmentsListRepository
    ) : GetConsignmentsListUseCase{
        return GetConsignmentsListUseCase(getConsignmentsListRepository)
    }

    /**
     * Dagger checks this graph when it generates code, so a missing binding for FetchCnRepository
     * stops the build rather than failing at runtime.
     */
    @Singleton
    @Provides
    fun provideFetchCnUseCase(
        fetchCnRepository: FetchCnRepository
    ) : FetchCnUseCase{
        return FetchCnUseCase(fetchCnRepository)
    }

    /**
     * This provider uses the same FetchCnRepository as FetchCnUseCase above. Since both are
     * singletons, fetching and refreshing a consignment go through one repository instance.
     */
    @Singleton
    @Provides
    fun provideRefreshCnUseCase(
        fetchCnRepository: FetchCnRepository
    ) : RefreshCnUseCase {
        return RefreshCnUseCase(fetchCnRepository)
    }

    /**
     * UpdateStatusUseCase and FetchStatusListUseCase take separate repository interfaces, so
     * replacing the implementation of one leaves the other untouched.
     */
    @Singleton
    @Provides
    fun provideUpdateStatusUseCase(
        updateStatusRepository: UpdateStatusRepository
    ) : UpdateStatusUseCase {
        return UpdateStatusUseCase(updateStatusRepository)
    }

    @Singleton
    @Provides
    fun provideFetchStatusListUseCase(
        fetchStatusListRepository: FetchStatusListRepository
    ) : FetchStatusListUseCase {
        return FetchStatusListUseCase(fetchStatusListRepository)
    }

    /**
     * The create-consignment group below consists of pickup request, consignee search and quote.
     * Each is injected with its own repository interface, so these three can be rebound
     * independently.
     */
    @Singleton
    @Provides
    fun providePickupRequestUseCase(
        pickupRequestRepository: IpickupRequestRepository
    ): PickupRequestUseCase {
        return PickupRequestUseCase(pickupRequestRepository)
    }

    @Singleton
    @Provides
    fun provideSearchConsigneeUseCase(
        searchConsigneeRepository: ISearchConsigneeRepository
    ): SearchConsigneeUseCase {
        return SearchConsigneeUseCase(searchConsigneeRepository)
    }

    @Singleton
    @Provides
    fun provideGetQuoteUseCase(
        getQuoteRepository: IGetQuoteRepository
    ): GetQuoteUseCase {
        return GetQuoteUseCase(getQuoteRepository)
    }

    /**
     * The sorted-consignments use case is built the same way, from a single ISortedConsRepository.
     */
    @Singleton
    @Provides
    fun provideSortedConsUseCase(
        sortedConsRepo: ISortedConsRepository
    ): SortedConsUseCase {
        return SortedConsUseCase(sortedConsRepo)
    }

    @Singleton
    @Provides
    fun provideResendPodUseCase(
        resendPodRepository: IResendPodRepository
    ): ResendPodUseCase {
        return ResendPodUseCase(resendPodRepository)
    }

    /**
     * The announcement use case comes from a different package than the consignment ones, but it
     * is scoped and built the same way here.
     */
    @Singleton
    @Provides
    fun provideFetchPickupAnnouncementsUseCase(
        fetchPickupAnnouncementRepository: IFetchPickupAnnouncementRepository
    ): FetchPickupAnnouncementsUseCase {
        return FetchPickupAnnouncementsUseCase(fetchPickupAnnouncementRepository)
    }

}
