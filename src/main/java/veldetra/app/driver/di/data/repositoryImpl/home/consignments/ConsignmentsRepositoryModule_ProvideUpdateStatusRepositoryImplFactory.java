/*
 * Dagger factory that builds an UpdateStatusRepository from four dependencies: the consignments
 * API, the user-main-info use case, the location use case and SafeApiCall. get() takes one value
 * from each provider, in that order, and hands them to the module's
 * provideUpdateStatusRepositoryImpl. The module's result must not be null. The factory stores
 * providers rather than values, so nothing is resolved until get() runs.
 */
package veldetra.app.driver.di.data.repositoryImpl.home.consignments;

import veldetra.app.data.remote.api.home.consignments.ConsignmentsApis;
import veldetra.app.data.remote.repository_impl.util.network.SafeApiCall;
import veldetra.app.domain.repository.home.consignments.UpdateStatusRepository;
import veldetra.app.domain.usecase.FetchUserMainInfoUseCase;
import veldetra.app.domain.usecase.util.FetchLocationUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConsignmentsRepositoryModule_ProvideUpdateStatusRepositoryImplFactory implements Factory<UpdateStatusRepository> {
  // Providers, not values: each get() call asks every provider again, and whether that gives a
  // shared or a new object depends on the provider.
  private final Provider<ConsignmentsApis> consignmentsApisProvider;
  private final Provider<FetchUserMainInfoUseCase> fetchUserMainInfoUseCaseProvider;
  private final Provider<FetchLocationUseCase> fetchLocationUseCaseProvider;
  private final Provider<SafeApiCall> safeApiCallProvider;

  private ConsignmentsRepositoryModule_ProvideUpdateStatusRepositoryImplFactory(Provider<ConsignmentsApis> consignmentsApisProvider, Provider<FetchUserMainInfoUseCase> fetchUserMainInfoUseCaseProvider, Provider<FetchLocationUseCase> fetchLocationUseCaseProvider, Provider<SafeApiCall> safeApiCallProvider) {
    this.consignmentsApisProvider = consignmentsApisProvider;
    this.fetchUserMainInfoUseCaseProvider = fetchUserMainInfoUseCaseProvider;
    this.fetchLocationUseCaseProvider = fetchLocationUseCaseProvider;
    this.safeApiCallProvider = safeApiCallProvider;
  }

  // Caches nothing, so two get() calls run the module method twice; any reuse must come from
  // whatever holds this factory.
  @Override
  public UpdateStatusRepository get() {
    return provideUpdateStatusRepositoryImpl(consignmentsApisProvider.get(), fetchUserMainInfoUseCaseProvider.get(), fetchLocationUseCaseProvider.get(), safeApiCallProvider.get());
  }

  // Replaces the private constructor and only stores the providers, without calling them.
  public static ConsignmentsRepositoryModule_ProvideUpdateStatusRepositoryImplFactory create(Provider<ConsignmentsApis> consignmentsApisProvider, Provider<FetchUserMainInfoUseCase> fetchUserMainInfoUseCaseProvider, Provider<FetchLocationUseCase> fetchLocationUseCaseProvider, Provider<SafeApiCall> safeApiCallProvider) {
    return new ConsignmentsRepositoryModule_ProvideUpdateStatusRepositoryImplFactory(consignmentsApisProvider, fetchUserMainInfoUseCaseProvider, fetchLocationUseCaseProvider, safeApiCallProvider);
  }

  // Usable with ready-made values; checkNotNullFromProvides throws NullPointerException if the
  // module method returns null, because a @Provides method may not return null.
  public static UpdateStatusRepository provideUpdateStatusRepositoryImpl(ConsignmentsApis consignmentsApis, FetchUserMainInfoUseCase fetchUserMainInfoUseCase, FetchLocationUseCase fetchLocationUseCase, SafeApiCall safeApiCall) {
    return Preconditions.checkNotNullFromProvides(ConsignmentsRepositoryModule.INSTANCE.provideUpdateStatusRepositoryImpl(consignmentsApis, fetchUserMainInfoUseCase, fetchLocationUseCase, safeApiCall));
  }
}
