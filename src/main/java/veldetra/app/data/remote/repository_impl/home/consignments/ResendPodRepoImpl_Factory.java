/*
 * Supplies ResendPodRepoImpl to Dagger from a consignments API provider and a SafeApiCall
 * provider. create stores both providers. Each get call reads them and passes the values to
 * newInstance, which invokes the constructor. Because nothing is cached, separate get calls return
 * separate repositories.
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
public final class ResendPodRepoImpl_Factory implements Factory<ResendPodRepoImpl> {
  private final Provider<ConsignmentsApis> consignmentsApisProvider;

  private final Provider<SafeApiCall> safeApiCallProvider;

  // Private, so create is the only way to get a factory.
  private ResendPodRepoImpl_Factory(Provider<ConsignmentsApis> consignmentsApisProvider,
      Provider<SafeApiCall> safeApiCallProvider) {
    this.consignmentsApisProvider = consignmentsApisProvider;
    this.safeApiCallProvider = safeApiCallProvider;
  }

  @Override
  public ResendPodRepoImpl get() {
    // The providers are queried on every call rather than once, so each repository gets whatever
    // the providers hand out at that moment.
    return newInstance(consignmentsApisProvider.get(), safeApiCallProvider.get());
  }

  public static ResendPodRepoImpl_Factory create(
      Provider<ConsignmentsApis> consignmentsApisProvider,
      Provider<SafeApiCall> safeApiCallProvider) {
    return new ResendPodRepoImpl_Factory(consignmentsApisProvider, safeApiCallProvider);
  }

  // Static, so the repository can be made from concrete values outside the provider path.
  public static ResendPodRepoImpl newInstance(ConsignmentsApis consignmentsApis,
      SafeApiCall safeApiCall) {
    return new ResendPodRepoImpl(consignmentsApis, safeApiCall);
  }
}
