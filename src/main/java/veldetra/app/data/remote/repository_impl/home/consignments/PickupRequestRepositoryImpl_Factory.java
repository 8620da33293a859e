/*
 * Supplies PickupRequestRepositoryImpl to Dagger from a provider of the consignments API, held as
 * apiProvider, and a SafeApiCall provider. create stores the providers. Each get call reads both
 * and passes them to newInstance, which calls the constructor. No instance is kept, so every get
 * builds a new repository.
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
public final class PickupRequestRepositoryImpl_Factory implements Factory<PickupRequestRepositoryImpl> {
  private final Provider<ConsignmentsApis> apiProvider;

  private final Provider<SafeApiCall> safeApiCallProvider;

  // Private; factories are made only through create.
  private PickupRequestRepositoryImpl_Factory(Provider<ConsignmentsApis> apiProvider,
      Provider<SafeApiCall> safeApiCallProvider) {
    this.apiProvider = apiProvider;
    this.safeApiCallProvider = safeApiCallProvider;
  }

  @Override
  public PickupRequestRepositoryImpl get() {
    // The API value goes first and SafeApiCall second, matching the constructor's parameter order.
    return newInstance(apiProvider.get(), safeApiCallProvider.get());
  }

  public static PickupRequestRepositoryImpl_Factory create(Provider<ConsignmentsApis> apiProvider,
      Provider<SafeApiCall> safeApiCallProvider) {
    return new PickupRequestRepositoryImpl_Factory(apiProvider, safeApiCallProvider);
  }

  // Static, usable without providers when the dependencies already exist.
  public static PickupRequestRepositoryImpl newInstance(ConsignmentsApis api,
      SafeApiCall safeApiCall) {
    return new PickupRequestRepositoryImpl(api, safeApiCall);
  }
}
