/*
 * Produces InsertInfrastructureLocalDataUseCase for injection from an
 * ILocalInfrastructureDataInsertionRepository provider. get() resolves the repository lazily and
 * calls the static method, which asks InfrastructureDataUseCaseModule.INSTANCE to wrap it in a new
 * use case and throws a NullPointerException if the result is null.
 */
package veldetra.app.driver.di.domain.useCase.util;

import veldetra.app.domain.repository.util.infrasructureData.ILocalInfrastructureDataInsertionRepository;
import veldetra.app.domain.usecase.util.infrastructureData.InsertInfrastructureLocalDataUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InfrastructureDataUseCaseModule_ProvideInsertInfrastructureLocalDataUseCaseFactory implements Factory<InsertInfrastructureLocalDataUseCase> {
  // Held as a provider rather than a repository, so the insertion repository is requested only
  // when get() runs.
  private final Provider<ILocalInfrastructureDataInsertionRepository> repositoryProvider;

  private InfrastructureDataUseCaseModule_ProvideInsertInfrastructureLocalDataUseCaseFactory(Provider<ILocalInfrastructureDataInsertionRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public InsertInfrastructureLocalDataUseCase get() {
    // Each call yields a new use case. The single instance that @Singleton on the module method
    // implies is kept by the component, not here.
    return provideInsertInfrastructureLocalDataUseCase(repositoryProvider.get());
  }

  public static InfrastructureDataUseCaseModule_ProvideInsertInfrastructureLocalDataUseCaseFactory create(Provider<ILocalInfrastructureDataInsertionRepository> repositoryProvider) {
    return new InfrastructureDataUseCaseModule_ProvideInsertInfrastructureLocalDataUseCaseFactory(repositoryProvider);
  }

  public static InsertInfrastructureLocalDataUseCase provideInsertInfrastructureLocalDataUseCase(ILocalInfrastructureDataInsertionRepository repository) {
    return Preconditions.checkNotNullFromProvides(InfrastructureDataUseCaseModule.INSTANCE.provideInsertInfrastructureLocalDataUseCase(repository));
  }
}
