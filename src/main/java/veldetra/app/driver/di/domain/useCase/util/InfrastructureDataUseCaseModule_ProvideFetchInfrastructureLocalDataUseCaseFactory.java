/*
 * Builds FetchInfrastructureLocalDataUseCase for InfrastructureDataUseCaseModule's binding.
 * create() stores the IFetchLocalInfrastructureDataRepository provider, and get() reads a
 * repository from it. The static method then calls the module's INSTANCE, which wraps the
 * repository in a new use case, and rejects a null result.
 */
package veldetra.app.driver.di.domain.useCase.util;

import veldetra.app.domain.repository.util.infrasructureData.IFetchLocalInfrastructureDataRepository;
import veldetra.app.domain.usecase.util.infrastructureData.FetchInfrastructureLocalDataUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InfrastructureDataUseCaseModule_ProvideFetchInfrastructureLocalDataUseCaseFactory implements Factory<FetchInfrastructureLocalDataUseCase> {
  private final Provider<IFetchLocalInfrastructureDataRepository> repositoryProvider;

  private InfrastructureDataUseCaseModule_ProvideFetchInfrastructureLocalDataUseCaseFactory(Provider<IFetchLocalInfrastructureDataRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FetchInfrastructureLocalDataUseCase get() {
    // The module method is @Singleton, yet this call creates a new
    // FetchInfrastructureLocalDataUseCase each time. Keeping a single instance is left to the
    // component that wraps this factory.
    return provideFetchInfrastructureLocalDataUseCase(repositoryProvider.get());
  }

  public static InfrastructureDataUseCaseModule_ProvideFetchInfrastructureLocalDataUseCaseFactory create(Provider<IFetchLocalInfrastructureDataRepository> repositoryProvider) {
    return new InfrastructureDataUseCaseModule_ProvideFetchInfrastructureLocalDataUseCaseFactory(repositoryProvider);
  }

  public static FetchInfrastructureLocalDataUseCase provideFetchInfrastructureLocalDataUseCase(IFetchLocalInfrastructureDataRepository repository) {
    return Preconditions.checkNotNullFromProvides(InfrastructureDataUseCaseModule.INSTANCE.provideFetchInfrastructureLocalDataUseCase(repository));
  }
}
