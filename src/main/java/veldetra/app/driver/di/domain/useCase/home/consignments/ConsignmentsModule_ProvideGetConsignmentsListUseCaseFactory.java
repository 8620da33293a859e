/*
 * Supplies GetConsignmentsListUseCase by handing a GetConsignmentsListRepository to
 * ConsignmentsModule.INSTANCE. The factory is built only through create() and holds one provider.
 * On each get() it resolves that provider and routes the repository through the static provide
 * method, whose null check turns a missing result into a NullPointerException at construction
 * time.
 */
package veldetra.app.driver.di.domain.useCase.home.consignments;

import veldetra.app.domain.repository.home.consignments.GetConsignmentsListRepository;
import veldetra.app.domain.usecase.home.consignments.consignmentList.GetConsignmentsListUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConsignmentsModule_ProvideGetConsignmentsListUseCaseFactory implements Factory<GetConsignmentsListUseCase> {
  // Resolved on each get() call rather than when the factory is created.
  private final Provider<GetConsignmentsListRepository> getConsignmentsListRepositoryProvider;

  private ConsignmentsModule_ProvideGetConsignmentsListUseCaseFactory(Provider<GetConsignmentsListRepository> getConsignmentsListRepositoryProvider) {
    this.getConsignmentsListRepositoryProvider = getConsignmentsListRepositoryProvider;
  }

  @Override
  public GetConsignmentsListUseCase get() {
    return provideGetConsignmentsListUseCase(getConsignmentsListRepositoryProvider.get());
  }

  public static ConsignmentsModule_ProvideGetConsignmentsListUseCaseFactory create(Provider<GetConsignmentsListRepository> getConsignmentsListRepositoryProvider) {
    return new ConsignmentsModule_ProvideGetConsignmentsListUseCaseFactory(getConsignmentsListRepositoryProvider);
  }

  // Receives the repository already resolved, so code that holds a repository can call it without
  // a provider.
  public static GetConsignmentsListUseCase provideGetConsignmentsListUseCase(GetConsignmentsListRepository getConsignmentsListRepository) {
    return Preconditions.checkNotNullFromProvides(ConsignmentsModule.INSTANCE.provideGetConsignmentsListUseCase(getConsignmentsListRepository));
  }
}
