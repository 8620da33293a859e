/*
 * Wires a FetchStatusListRepository into the dependency graph from two providers, one for the
 * consignments API and one for SafeApiCall. The module singleton
 * ConsignmentsRepositoryModule.INSTANCE does the construction; this factory only defers resolving
 * the inputs until get() and checks that the module did not return null.
 */
package veldetra.app.driver.di.data.repositoryImpl.home.consignments;

import veldetra.app.data.remote.api.home.consignments.ConsignmentsApis;
import veldetra.app.data.remote.repository_impl.util.network.SafeApiCall;
import veldetra.app.domain.repository.home.consignments.FetchStatusListRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConsignmentsRepositoryModule_ProvideFetchStatusListRepositoryFactory implements Factory<FetchStatusListRepository> {
  private final Provider<ConsignmentsApis> consignmentsApisProvider;

  private final Provider<SafeApiCall> safeApiCallProvider;

  // The constructor is private, so create() is the only way to obtain a factory, and each create()
  // call returns a new one.
  private ConsignmentsRepositoryModule_ProvideFetchStatusListRepositoryFactory(
      Provider<ConsignmentsApis> consignmentsApisProvider,
      Provider<SafeApiCall> safeApiCallProvider) {
    this.consignmentsApisProvider = consignmentsApisProvider;
    this.safeApiCallProvider = safeApiCallProvider;
  }

  @Override
  public FetchStatusListRepository get() {
    return provideFetchStatusListRepository(consignmentsApisProvider.get(), safeApiCallProvider.get());
  }

  public static ConsignmentsRepositoryModule_ProvideFetchStatusListRepositoryFactory create(
      Provider<ConsignmentsApis> consignmentsApisProvider,
      Provider<SafeApiCall> safeApiCallProvider) {
    return new ConsignmentsRepositoryModule_ProvideFetchStatusListRepositoryFactory(consignmentsApisProvider, safeApiCallProvider);
  }

  public static FetchStatusListRepository provideFetchStatusListRepository(
      ConsignmentsApis consignmentsApis, SafeApiCall safeApiCall) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers never receive a null repository.
    return Preconditions.checkNotNullFromProvides(ConsignmentsRepositoryModule.INSTANCE.provideFetchStatusListRepository(consignmentsApis, safeApiCall));
  }
}
