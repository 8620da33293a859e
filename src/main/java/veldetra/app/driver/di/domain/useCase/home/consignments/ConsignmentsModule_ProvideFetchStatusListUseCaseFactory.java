/*
 * Supplies FetchStatusListUseCase from a FetchStatusListRepository through
 * ConsignmentsModule.INSTANCE. create() stores the repository provider without touching it. The
 * repository is resolved only when get() runs, which forwards it to the static provide method,
 * where the module's result is checked for null.
 */
package veldetra.app.driver.di.domain.useCase.home.consignments;

import veldetra.app.domain.repository.home.consignments.FetchStatusListRepository;
import veldetra.app.domain.usecase.home.consignments.consignmentDetail.FetchStatusListUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConsignmentsModule_ProvideFetchStatusListUseCaseFactory implements Factory<FetchStatusListUseCase> {
  private final Provider<FetchStatusListRepository> fetchStatusListRepositoryProvider;

  private ConsignmentsModule_ProvideFetchStatusListUseCaseFactory(Provider<FetchStatusListRepository> fetchStatusListRepositoryProvider) {
    this.fetchStatusListRepositoryProvider = fetchStatusListRepositoryProvider;
  }

  // Each get() makes a new module call, so sharing one use case relies on scoping applied by
  // whatever holds this factory.
  @Override
  public FetchStatusListUseCase get() {
    return provideFetchStatusListUseCase(fetchStatusListRepositoryProvider.get());
  }

  public static ConsignmentsModule_ProvideFetchStatusListUseCaseFactory create(Provider<FetchStatusListRepository> fetchStatusListRepositoryProvider) {
    return new ConsignmentsModule_ProvideFetchStatusListUseCaseFactory(fetchStatusListRepositoryProvider);
  }

  // Can be called directly with an already resolved repository, bypassing the provider.
  public static FetchStatusListUseCase provideFetchStatusListUseCase(FetchStatusListRepository fetchStatusListRepository) {
    return Preconditions.checkNotNullFromProvides(ConsignmentsModule.INSTANCE.provideFetchStatusListUseCase(fetchStatusListRepository));
  }
}
