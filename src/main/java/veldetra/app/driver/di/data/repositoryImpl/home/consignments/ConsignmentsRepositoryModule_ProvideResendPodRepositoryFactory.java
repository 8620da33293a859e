/*
 * Creates an IResendPodRepository from the consignments API and SafeApiCall for the dependency
 * graph. The inputs stay behind providers until get(), which fetches them and calls
 * ConsignmentsRepositoryModule.INSTANCE, and the static provide method rejects a null result from
 * the module.
 */
package veldetra.app.driver.di.data.repositoryImpl.home.consignments;

import veldetra.app.data.remote.api.home.consignments.ConsignmentsApis;
import veldetra.app.data.remote.repository_impl.util.network.SafeApiCall;
import veldetra.app.domain.repository.home.consignments.IResendPodRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConsignmentsRepositoryModule_ProvideResendPodRepositoryFactory implements Factory<IResendPodRepository> {
  private final Provider<ConsignmentsApis> consignmentsApisProvider;

  private final Provider<SafeApiCall> safeApiCallProvider;

  // Private constructor: instances come only from create(), which passes both providers straight
  // through.
  private ConsignmentsRepositoryModule_ProvideResendPodRepositoryFactory(
      Provider<ConsignmentsApis> consignmentsApisProvider,
      Provider<SafeApiCall> safeApiCallProvider) {
    this.consignmentsApisProvider = consignmentsApisProvider;
    this.safeApiCallProvider = safeApiCallProvider;
  }

  @Override
  public IResendPodRepository get() {
    // No repository is cached, so each get() call reaches the module again.
    return provideResendPodRepository(consignmentsApisProvider.get(), safeApiCallProvider.get());
  }

  public static ConsignmentsRepositoryModule_ProvideResendPodRepositoryFactory create(
      Provider<ConsignmentsApis> consignmentsApisProvider,
      Provider<SafeApiCall> safeApiCallProvider) {
    return new ConsignmentsRepositoryModule_ProvideResendPodRepositoryFactory(consignmentsApisProvider, safeApiCallProvider);
  }

  public static IResendPodRepository provideResendPodRepository(
      ConsignmentsApis consignmentsApis, SafeApiCall safeApiCall) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(ConsignmentsRepositoryModule.INSTANCE.provideResendPodRepository(consignmentsApis, safeApiCall));
  }
}
