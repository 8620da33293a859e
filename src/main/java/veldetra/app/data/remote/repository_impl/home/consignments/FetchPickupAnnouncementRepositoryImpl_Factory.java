/*
 * Supplies FetchPickupAnnouncementRepositoryImpl to Dagger from a consignments API provider and a
 * SafeApiCall provider. create stores both providers. Each get call reads both of them and passes
 * the values to newInstance, which calls the constructor. Nothing is cached, so each get call
 * yields a new repository.
 */
package veldetra.app.data.remote.repository_impl.home.consignments;

import veldetra.app.data.remote.api.home.consignments.ConsignmentsApis;
import veldetra.app.data.remote.repository_impl.util.network.SafeApiCall;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FetchPickupAnnouncementRepositoryImpl_Factory implements Factory<FetchPickupAnnouncementRepositoryImpl> {
  private final Provider<ConsignmentsApis> consignmentsApisProvider;

  private final Provider<SafeApiCall> safeApiCallProvider;

  // Private so that create is the only way to obtain a factory.
  private FetchPickupAnnouncementRepositoryImpl_Factory(
      Provider<ConsignmentsApis> consignmentsApisProvider,
      Provider<SafeApiCall> safeApiCallProvider) {
    this.consignmentsApisProvider = consignmentsApisProvider;
    this.safeApiCallProvider = safeApiCallProvider;
  }

  @Override
  public FetchPickupAnnouncementRepositoryImpl get() {
    // Both providers are read again on every call, so any scoping of the dependencies is decided
    // by the providers, not here.
    return newInstance(consignmentsApisProvider.get(), safeApiCallProvider.get());
  }

  public static FetchPickupAnnouncementRepositoryImpl_Factory create(
      Provider<ConsignmentsApis> consignmentsApisProvider,
      Provider<SafeApiCall> safeApiCallProvider) {
    return new FetchPickupAnnouncementRepositoryImpl_Factory(consignmentsApisProvider, safeApiCallProvider);
  }

  // Static constructor wrapper, usable directly with concrete values.
  public static FetchPickupAnnouncementRepositoryImpl newInstance(ConsignmentsApis consignmentsApis,
      SafeApiCall safeApiCall) {
    return new FetchPickupAnnouncementRepositoryImpl(consignmentsApis, safeApiCall);
  }
}
