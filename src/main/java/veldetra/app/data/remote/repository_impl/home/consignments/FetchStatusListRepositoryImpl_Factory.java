/*
 * Supplies FetchStatusListRepositoryImpl to Dagger from a consignments API provider and a
 * SafeApiCall provider. create keeps both providers. Each get call reads them and passes the
 * results to newInstance, which invokes the constructor. No instance is retained, so every get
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
public final class FetchStatusListRepositoryImpl_Factory implements Factory<FetchStatusListRepositoryImpl> {
  private final Provider<ConsignmentsApis> consignmentsApisProvider;

  private final Provider<SafeApiCall> safeApiCallProvider;

  // Private; instances come only from create.
  private FetchStatusListRepositoryImpl_Factory(Provider<ConsignmentsApis> consignmentsApisProvider,
      Provider<SafeApiCall> safeApiCallProvider) {
    this.consignmentsApisProvider = consignmentsApisProvider;
    this.safeApiCallProvider = safeApiCallProvider;
  }

  @Override
  public FetchStatusListRepositoryImpl get() {
    // Dependencies are fetched from the providers at each call, not when the factory is created.
    return newInstance(consignmentsApisProvider.get(), safeApiCallProvider.get());
  }

  public static FetchStatusListRepositoryImpl_Factory create(
      Provider<ConsignmentsApis> consignmentsApisProvider,
      Provider<SafeApiCall> safeApiCallProvider) {
    return new FetchStatusListRepositoryImpl_Factory(consignmentsApisProvider, safeApiCallProvider);
  }

  // Static, so the repository can be built from existing values without going through providers.
  public static FetchStatusListRepositoryImpl newInstance(ConsignmentsApis consignmentsApis,
      SafeApiCall safeApiCall) {
    return new FetchStatusListRepositoryImpl(consignmentsApis, safeApiCall);
  }
}
