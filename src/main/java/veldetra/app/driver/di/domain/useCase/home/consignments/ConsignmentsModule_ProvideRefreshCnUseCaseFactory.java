/*
 * Supplies RefreshCnUseCase from a FetchCnRepository through ConsignmentsModule.INSTANCE;
 * FetchCnUseCase is backed by the same repository type. get() resolves the repository and routes
 * it through the static provide method, which rejects a null result.
 */
package veldetra.app.driver.di.domain.useCase.home.consignments;

import veldetra.app.domain.repository.home.consignments.FetchCnRepository;
import veldetra.app.domain.usecase.home.consignments.consignmentDetail.RefreshCnUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConsignmentsModule_ProvideRefreshCnUseCaseFactory implements Factory<RefreshCnUseCase> {
  private final Provider<FetchCnRepository> fetchCnRepositoryProvider;

  private ConsignmentsModule_ProvideRefreshCnUseCaseFactory(Provider<FetchCnRepository> fetchCnRepositoryProvider) {
    this.fetchCnRepositoryProvider = fetchCnRepositoryProvider;
  }

  // If the repository binding is unscoped, this factory and the FetchCnUseCase factory each
  // receive their own repository instance.
  @Override
  public RefreshCnUseCase get() {
    return provideRefreshCnUseCase(fetchCnRepositoryProvider.get());
  }

  public static ConsignmentsModule_ProvideRefreshCnUseCaseFactory create(Provider<FetchCnRepository> fetchCnRepositoryProvider) {
    return new ConsignmentsModule_ProvideRefreshCnUseCaseFactory(fetchCnRepositoryProvider);
  }

  // Forwards the repository unchanged and throws a NullPointerException if the module returns
  // null.
  public static RefreshCnUseCase provideRefreshCnUseCase(FetchCnRepository fetchCnRepository) {
    return Preconditions.checkNotNullFromProvides(ConsignmentsModule.INSTANCE.provideRefreshCnUseCase(fetchCnRepository));
  }
}
