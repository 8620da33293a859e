/*
 * Supplies the FetchCnRepository binding from the same three inputs as the consignments-list
 * factory: the consignments API, FetchUserMainInfoUseCase and SafeApiCall. Each input is kept as a
 * provider and resolved only when get() runs, and all three then go to
 * ConsignmentsRepositoryModule.INSTANCE, which builds the repository. The result passes a null
 * check that throws NullPointerException, and the factory keeps no reference to any repository it
 * has produced.
 */
package veldetra.app.driver.di.data.repositoryImpl.home.consignments;

import veldetra.app.data.remote.api.home.consignments.ConsignmentsApis;
import veldetra.app.data.remote.repository_impl.util.network.SafeApiCall;
import veldetra.app.domain.repository.home.consignments.FetchCnRepository;
import veldetra.app.domain.usecase.FetchUserMainInfoUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConsignmentsRepositoryModule_ProvideFetchCnRepositoryImplFactory implements Factory<FetchCnRepository> {
  private final Provider<ConsignmentsApis> consignmentsApisProvider;

  private final Provider<FetchUserMainInfoUseCase> fetchUserMainInfoUseCaseProvider;

  private final Provider<SafeApiCall> safeApiCallProvider;

  // Private, so callers go through create(), which returns a new factory on each call.
  private ConsignmentsRepositoryModule_ProvideFetchCnRepositoryImplFactory(
      Provider<ConsignmentsApis> consignmentsApisProvider,
      Provider<FetchUserMainInfoUseCase> fetchUserMainInfoUseCaseProvider,
      Provider<SafeApiCall> safeApiCallProvider) {
    this.consignmentsApisProvider = consignmentsApisProvider;
    this.fetchUserMainInfoUseCaseProvider = fetchUserMainInfoUseCaseProvider;
    this.safeApiCallProvider = safeApiCallProvider;
  }

  @Override
  public FetchCnRepository get() {
    // Providers are called in parameter order (API, use case, then SafeApiCall), so an exception
    // from an earlier one skips the rest.
    return provideFetchCnRepositoryImpl(consignmentsApisProvider.get(), fetchUserMainInfoUseCaseProvider.get(), safeApiCallProvider.get());
  }

  public static ConsignmentsRepositoryModule_ProvideFetchCnRepositoryImplFactory create(
      Provider<ConsignmentsApis> consignmentsApisProvider,
      Provider<FetchUserMainInfoUseCase> fetchUserMainInfoUseCaseProvider,
      Provider<SafeApiCall> safeApiCallProvider) {
    return new ConsignmentsRepositoryModule_ProvideFetchCnRepositoryImplFactory(consignmentsApisProvider, fetchUserMainInfoUseCaseProvider, safeApiCallProvider);
  }

  public static FetchCnRepository provideFetchCnRepositoryImpl(ConsignmentsApis consignmentsApis,
      FetchUserMainInfoUseCase fetchUserMainInfoUseCase, SafeApiCall safeApiCall) {
    return Preconditions.checkNotNullFromProvides(ConsignmentsRepositoryModule.INSTANCE.provideFetchCnRepositoryImpl(consignmentsApis, fetchUserMainInfoUseCase, safeApiCall));
  }
}
