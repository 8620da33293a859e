/*
 * Supplies FetchCnUseCase, built by ConsignmentsModule.INSTANCE from a FetchCnRepository. get()
 * resolves the repository and hands it to the static provide method, which rejects a null result
 * from the module.
 */
package veldetra.app.driver.di.domain.useCase.home.consignments;

import veldetra.app.domain.repository.home.consignments.FetchCnRepository;
import veldetra.app.domain.usecase.home.consignments.consignmentDetail.FetchCnUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConsignmentsModule_ProvideFetchCnUseCaseFactory implements Factory<FetchCnUseCase> {
  // The same repository type also feeds RefreshCnUseCase, so a change to the FetchCnRepository
  // binding affects both use cases.
  private final Provider<FetchCnRepository> fetchCnRepositoryProvider;

  private ConsignmentsModule_ProvideFetchCnUseCaseFactory(Provider<FetchCnRepository> fetchCnRepositoryProvider) {
    this.fetchCnRepositoryProvider = fetchCnRepositoryProvider;
  }

  // Nothing is cached, so each get() asks the module for a use case again.
  @Override
  public FetchCnUseCase get() {
    return provideFetchCnUseCase(fetchCnRepositoryProvider.get());
  }

  public static ConsignmentsModule_ProvideFetchCnUseCaseFactory create(Provider<FetchCnRepository> fetchCnRepositoryProvider) {
    return new ConsignmentsModule_ProvideFetchCnUseCaseFactory(fetchCnRepositoryProvider);
  }

  public static FetchCnUseCase provideFetchCnUseCase(FetchCnRepository fetchCnRepository) {
    return Preconditions.checkNotNullFromProvides(ConsignmentsModule.INSTANCE.provideFetchCnUseCase(fetchCnRepository));
  }
}
