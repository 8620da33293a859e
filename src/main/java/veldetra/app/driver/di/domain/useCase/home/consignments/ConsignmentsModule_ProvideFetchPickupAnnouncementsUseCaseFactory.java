/*
 * Supplies FetchPickupAnnouncementsUseCase from an IFetchPickupAnnouncementRepository; the
 * repository sits in the announcement package while the factory lives with the consignment
 * factories. Each get() resolves the repository, passes it to ConsignmentsModule.INSTANCE and
 * returns the result only if it is not null.
 */
package veldetra.app.driver.di.domain.useCase.home.consignments;

import veldetra.app.domain.repository.home.announcement.IFetchPickupAnnouncementRepository;
import veldetra.app.domain.usecase.home.announcement.FetchPickupAnnouncementsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConsignmentsModule_ProvideFetchPickupAnnouncementsUseCaseFactory implements Factory<FetchPickupAnnouncementsUseCase> {
  // The i prefix on the field follows the interface name; the repository is resolved once per
  // get().
  private final Provider<IFetchPickupAnnouncementRepository> iFetchPickupAnnouncementRepositoryProvider;

  private ConsignmentsModule_ProvideFetchPickupAnnouncementsUseCaseFactory(Provider<IFetchPickupAnnouncementRepository> iFetchPickupAnnouncementRepositoryProvider) {
    this.iFetchPickupAnnouncementRepositoryProvider = iFetchPickupAnnouncementRepositoryProvider;
  }

  @Override
  public FetchPickupAnnouncementsUseCase get() {
    return provideFetchPickupAnnouncementsUseCase(iFetchPickupAnnouncementRepositoryProvider.get());
  }

  // The constructor is private, so this is the only way to build the factory; it stores the
  // provider without resolving it.
  public static ConsignmentsModule_ProvideFetchPickupAnnouncementsUseCaseFactory create(Provider<IFetchPickupAnnouncementRepository> iFetchPickupAnnouncementRepositoryProvider) {
    return new ConsignmentsModule_ProvideFetchPickupAnnouncementsUseCaseFactory(iFetchPickupAnnouncementRepositoryProvider);
  }

  // A null from the module throws a NullPointerException here rather than later at the point of
  // use.
  public static FetchPickupAnnouncementsUseCase provideFetchPickupAnnouncementsUseCase(IFetchPickupAnnouncementRepository iFetchPickupAnnouncementRepository) {
    return Preconditions.checkNotNullFromProvides(ConsignmentsModule.INSTANCE.provideFetchPickupAnnouncementsUseCase(iFetchPickupAnnouncementRepository));
  }
}
