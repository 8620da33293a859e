/*
 * Supplies SearchConsigneeUseCase by giving an ISearchConsigneeRepository to
 * ConsignmentsModule.INSTANCE. create() captures the repository provider and get() resolves it on
 * each call. The result must pass the not-null check in the static provide method before it is
 * returned.
 */
package veldetra.app.driver.di.domain.useCase.home.consignments;

import veldetra.app.domain.repository.home.consignments.ISearchConsigneeRepository;
import veldetra.app.domain.usecase.home.consignments.createCon.SearchConsigneeUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConsignmentsModule_ProvideSearchConsigneeUseCaseFactory implements Factory<SearchConsigneeUseCase> {
  private final Provider<ISearchConsigneeRepository> iSearchConsigneeRepositoryProvider;

  private ConsignmentsModule_ProvideSearchConsigneeUseCaseFactory(Provider<ISearchConsigneeRepository> iSearchConsigneeRepositoryProvider) {
    this.iSearchConsigneeRepositoryProvider = iSearchConsigneeRepositoryProvider;
  }

  // No caching: two calls make two module invocations, each with a freshly resolved repository
  // unless that repository's binding is scoped.
  @Override
  public SearchConsigneeUseCase get() {
    return provideSearchConsigneeUseCase(iSearchConsigneeRepositoryProvider.get());
  }

  public static ConsignmentsModule_ProvideSearchConsigneeUseCaseFactory create(Provider<ISearchConsigneeRepository> iSearchConsigneeRepositoryProvider) {
    return new ConsignmentsModule_ProvideSearchConsigneeUseCaseFactory(iSearchConsigneeRepositoryProvider);
  }

  // Forwards its argument to the module unchanged.
  public static SearchConsigneeUseCase provideSearchConsigneeUseCase(ISearchConsigneeRepository iSearchConsigneeRepository) {
    return Preconditions.checkNotNullFromProvides(ConsignmentsModule.INSTANCE.provideSearchConsigneeUseCase(iSearchConsigneeRepository));
  }
}
