/*
 * Supplies a GetConsignmentsListRepository to the dependency graph. The factory keeps three
 * providers, for the consignments API, the user-info use case and the SafeApiCall wrapper. get()
 * resolves all three at call time and hands them to ConsignmentsRepositoryModule.INSTANCE. The
 * static provide method can also be called directly with ready instances, and it throws a
 * NullPointerException if the module returns null instead of a repository. create() makes a new
 * factory on each call, and nothing is cached between get() calls.
 */
package veldetra.app.driver.di.data.repositoryImpl.home.consignments;

import veldetra.app.data.remote.api.home.consignments.ConsignmentsApis;
import veldetra.app.data.remote.repository_impl.util.network.SafeApiCall;
import veldetra.app.domain.repository.home.consignments.GetConsignmentsListRepository;
import veldetra.app.domain.usecase.FetchUserMainInfoUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConsignmentsRepositoryModule_ProvideConsignmentsRepositoryImplFactory implements Factory<GetConsignmentsListRepository> {
  private final Provider<ConsignmentsApis> consignmentsApisProvider;

  private final Provider<FetchUserMainInfoUseCase> fetchUserMainInfoUseCaseProvider;

  private final Provider<SafeApiCall> safeApiCallProvider;

  private ConsignmentsRepositoryModule_ProvideConsignmentsRepositoryImplFactory(
      Provider<ConsignmentsApis> consignmentsApisProvider,
      Provider<FetchUserMainInfoUseCase> fetchUserMainInfoUseCaseProvider,
      Provider<SafeApiCall> safeApiCallProvider) {
    this.consignmentsApisProvider = consignmentsApisProvider;
    this.fetchUserMainInfoUseCaseProvider = fetchUserMainInfoUseCaseProvider;
    this.safeApiCallProvider = safeApiCallProvider;
  }

  @Override
  public GetConsignmentsListRepository get() {
    // Arguments are evaluated left to right, so the API provider is asked first; if one provider
    // throws, the later ones are not called.
    return provideConsignmentsRepositoryImpl(consignmentsApisProvider.get(), fetchUserMainInfoUseCaseProvider.get(), safeApiCallProvider.get());
  }

  public static ConsignmentsRepositoryModule_ProvideConsignmentsRepositoryImplFactory create(
      Provider<ConsignmentsApis> consignmentsApisProvider,
      Provider<FetchUserMainInfoUseCase> fetchUserMainInfoUseCaseProvider,
      Provider<SafeApiCall> safeApiCallProvider) {
    return new ConsignmentsRepositoryModule_ProvideConsignmentsRepositoryImplFactory(consignmentsApisProvider, fetchUserMainInfoUseCaseProvider, safeApiCallProvider);
  }

  public static GetConsignmentsListRepository provideConsignmentsRepositoryImpl(
      ConsignmentsApis consignmentsApis, FetchUserMainInfoUseCase fetchUserMainInfoUseCase,
      SafeApiCall safeApiCall) {
    return Preconditions.checkNotNullFromProvides(ConsignmentsRepositoryModule.INSTANCE.provideConsignmentsRepositoryImpl(consignmentsApis, fetchUserMainInfoUseCase, safeApiCall));
  }
}
