/*
 * Provides an IFetchPickupAnnouncementRepository built from the consignments API and the
 * SafeApiCall wrapper. get() reads both providers on every call and forwards the values to
 * ConsignmentsRepositoryModule.INSTANCE, so the factory holds only the two providers and never a
 * built repository. A null from the module is turned into a NullPointerException before it reaches
 * a consumer.
 */
package veldetra.app.driver.di.data.repositoryImpl.home.consignments;

import veldetra.app.data.remote.api.home.consignments.ConsignmentsApis;
import veldetra.app.data.remote.repository_impl.util.network.SafeApiCall;
import veldetra.app.domain.repository.home.announcement.IFetchPickupAnnouncementRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConsignmentsRepositoryModule_ProvideFetchPickupAnnouncementRepositoryFactory implements Factory<IFetchPickupAnnouncementRepository> {
  private final Provider<ConsignmentsApis> consignmentsApisProvider;

  private final Provider<SafeApiCall> safeApiCallProvider;

  private ConsignmentsRepositoryModule_ProvideFetchPickupAnnouncementRepositoryFactory(
      Provider<ConsignmentsApis> consignmentsApisProvider,
      Provider<SafeApiCall> safeApiCallProvider) {
    this.consignmentsApisProvider = consignmentsApisProvider;
    this.safeApiCallProvider = safeApiCallProvider;
  }

  @Override
  public IFetchPickupAnnouncementRepository get() {
    // Each get() asks both providers again, API first; whether they return shared or new objects
    // depends on how those providers were bound.
    return provideFetchPickupAnnouncementRepository(consignmentsApisProvider.get(), safeApiCallProvider.get());
  }

  public static ConsignmentsRepositoryModule_ProvideFetchPickupAnnouncementRepositoryFactory create(
      Provider<ConsignmentsApis> consignmentsApisProvider,
      Provider<SafeApiCall> safeApiCallProvider) {
    return new ConsignmentsRepositoryModule_ProvideFetchPickupAnnouncementRepositoryFactory(consignmentsApisProvider, safeApiCallProvider);
  }

  public static IFetchPickupAnnouncementRepository provideFetchPickupAnnouncementRepository(
      ConsignmentsApis consignmentsApis, SafeApiCall safeApiCall) {
    // The static form lets callers that already hold both instances skip the providers; the null
    // check still applies.
    return Preconditions.checkNotNullFromProvides(ConsignmentsRepositoryModule.INSTANCE.provideFetchPickupAnnouncementRepository(consignmentsApis, safeApiCall));
  }
}
