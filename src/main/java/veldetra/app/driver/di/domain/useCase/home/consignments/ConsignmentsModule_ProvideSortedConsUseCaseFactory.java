/*
 * Supplies SortedConsUseCase from an ISortedConsRepository through ConsignmentsModule.INSTANCE.
 * get() resolves the repository and delegates to the static provide method, which calls the module
 * and rejects a null result with a NullPointerException.
 */
package veldetra.app.driver.di.domain.useCase.home.consignments;

import veldetra.app.domain.repository.home.consignments.ISortedConsRepository;
import veldetra.app.domain.usecase.home.consignments.sortedCons.SortedConsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConsignmentsModule_ProvideSortedConsUseCaseFactory implements Factory<SortedConsUseCase> {
  // Held for the lifetime of the factory and queried once per get().
  private final Provider<ISortedConsRepository> iSortedConsRepositoryProvider;

  private ConsignmentsModule_ProvideSortedConsUseCaseFactory(Provider<ISortedConsRepository> iSortedConsRepositoryProvider) {
    this.iSortedConsRepositoryProvider = iSortedConsRepositoryProvider;
  }

  @Override
  public SortedConsUseCase get() {
    return provideSortedConsUseCase(iSortedConsRepositoryProvider.get());
  }

  // The only way to build the factory from outside, since its constructor is private.
  public static ConsignmentsModule_ProvideSortedConsUseCaseFactory create(Provider<ISortedConsRepository> iSortedConsRepositoryProvider) {
    return new ConsignmentsModule_ProvideSortedConsUseCaseFactory(iSortedConsRepositoryProvider);
  }

  public static SortedConsUseCase provideSortedConsUseCase(ISortedConsRepository iSortedConsRepository) {
    return Preconditions.checkNotNullFromProvides(ConsignmentsModule.INSTANCE.provideSortedConsUseCase(iSortedConsRepository));
  }
}
