/*
 * Supplies GetQuoteRepositoryImpl to Dagger from a consignments API provider and a SafeApiCall
 * provider. create holds on to both providers. Each get call reads them and forwards the values to
 * newInstance, which calls the constructor. Nothing is cached, so each get call returns a fresh
 * repository.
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
public final class GetQuoteRepositoryImpl_Factory implements Factory<GetQuoteRepositoryImpl> {
  private final Provider<ConsignmentsApis> consignmentsApisProvider;

  private final Provider<SafeApiCall> safeApiCallProvider;

  // Private, leaving create as the only entry point.
  private GetQuoteRepositoryImpl_Factory(Provider<ConsignmentsApis> consignmentsApisProvider,
      Provider<SafeApiCall> safeApiCallProvider) {
    this.consignmentsApisProvider = consignmentsApisProvider;
    this.safeApiCallProvider = safeApiCallProvider;
  }

  @Override
  public GetQuoteRepositoryImpl get() {
    // Both providers are read on every call, in the order the constructor expects.
    return newInstance(consignmentsApisProvider.get(), safeApiCallProvider.get());
  }

  public static GetQuoteRepositoryImpl_Factory create(
      Provider<ConsignmentsApis> consignmentsApisProvider,
      Provider<SafeApiCall> safeApiCallProvider) {
    return new GetQuoteRepositoryImpl_Factory(consignmentsApisProvider, safeApiCallProvider);
  }

  // Static, so the repository can be built directly from concrete dependencies.
  public static GetQuoteRepositoryImpl newInstance(ConsignmentsApis consignmentsApis,
      SafeApiCall safeApiCall) {
    return new GetQuoteRepositoryImpl(consignmentsApis, safeApiCall);
  }
}
