/*
 * Supplies SearchConsigneeRepositoryImpl to Dagger from a consignments API provider and a
 * SafeApiCall provider. create keeps both providers. Each get call reads them and forwards the
 * values to newInstance, which calls the constructor. No instance is stored, so every get call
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
public final class SearchConsigneeRepositoryImpl_Factory implements Factory<SearchConsigneeRepositoryImpl> {
  private final Provider<ConsignmentsApis> consignmentsApisProvider;

  private final Provider<SafeApiCall> safeApiCallProvider;

  // Private; only create produces a factory.
  private SearchConsigneeRepositoryImpl_Factory(
      Provider<ConsignmentsApis> consignmentsApisProvider,
      Provider<SafeApiCall> safeApiCallProvider) {
    this.consignmentsApisProvider = consignmentsApisProvider;
    this.safeApiCallProvider = safeApiCallProvider;
  }

  @Override
  public SearchConsigneeRepositoryImpl get() {
    // Both dependencies are pulled from their providers at call time, in constructor order.
    return newInstance(consignmentsApisProvider.get(), safeApiCallProvider.get());
  }

  public static SearchConsigneeRepositoryImpl_Factory create(
      Provider<ConsignmentsApis> consignmentsApisProvider,
      Provider<SafeApiCall> safeApiCallProvider) {
    return new SearchConsigneeRepositoryImpl_Factory(consignmentsApisProvider, safeApiCallProvider);
  }

  // Static, letting callers build the repository directly from existing dependencies without
  // providers.
  public static SearchConsigneeRepositoryImpl newInstance(ConsignmentsApis consignmentsApis,
      SafeApiCall safeApiCall) {
    return new SearchConsigneeRepositoryImpl(consignmentsApis, safeApiCall);
  }
}
