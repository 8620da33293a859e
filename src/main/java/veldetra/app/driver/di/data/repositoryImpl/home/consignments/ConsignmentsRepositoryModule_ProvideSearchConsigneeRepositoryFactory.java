/*
 * Supplies an ISearchConsigneeRepository. get() takes the current values of the consignments API
 * and SafeApiCall providers, in that order, and builds the repository through
 * ConsignmentsRepositoryModule.INSTANCE. A null repository from the module is rejected with a
 * NullPointerException, so injected code can rely on a non-null value.
 */
package veldetra.app.driver.di.data.repositoryImpl.home.consignments;

import veldetra.app.data.remote.api.home.consignments.ConsignmentsApis;
import veldetra.app.data.remote.repository_impl.util.network.SafeApiCall;
import veldetra.app.domain.repository.home.consignments.ISearchConsigneeRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConsignmentsRepositoryModule_ProvideSearchConsigneeRepositoryFactory implements Factory<ISearchConsigneeRepository> {
  private final Provider<ConsignmentsApis> consignmentsApisProvider;

  private final Provider<SafeApiCall> safeApiCallProvider;

  private ConsignmentsRepositoryModule_ProvideSearchConsigneeRepositoryFactory(
      Provider<ConsignmentsApis> consignmentsApisProvider,
      Provider<SafeApiCall> safeApiCallProvider) {
    this.consignmentsApisProvider = consignmentsApisProvider;
    this.safeApiCallProvider = safeApiCallProvider;
  }

  @Override
  public ISearchConsigneeRepository get() {
    // Both providers are queried on every call; if the first one throws, the SafeApiCall provider
    // is never reached.
    return provideSearchConsigneeRepository(consignmentsApisProvider.get(), safeApiCallProvider.get());
  }

  public static ConsignmentsRepositoryModule_ProvideSearchConsigneeRepositoryFactory create(
      Provider<ConsignmentsApis> consignmentsApisProvider,
      Provider<SafeApiCall> safeApiCallProvider) {
    return new ConsignmentsRepositoryModule_ProvideSearchConsigneeRepositoryFactory(consignmentsApisProvider, safeApiCallProvider);
  }

  public static ISearchConsigneeRepository provideSearchConsigneeRepository(
      ConsignmentsApis consignmentsApis, SafeApiCall safeApiCall) {
    // Can also be called without a factory when the caller already holds both dependencies.
    return Preconditions.checkNotNullFromProvides(ConsignmentsRepositoryModule.INSTANCE.provideSearchConsigneeRepository(consignmentsApis, safeApiCall));
  }
}
