/*
 * Supplies ManifestUseCase from an IManifestRepository through
 * InfrastructureDataUseCaseModule.INSTANCE. get() resolves the repository and routes it through
 * the static provide method, which calls the module's provideFetchExpectedDataUseCase and throws a
 * NullPointerException on a null result.
 */
package veldetra.app.driver.di.domain.useCase.home.manifest;

import veldetra.app.domain.repository.home.manifest.IManifestRepository;
import veldetra.app.domain.usecase.home.manifest.ManifestUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InfrastructureDataUseCaseModule_ProvideFetchExpectedDataUseCaseFactory implements Factory<ManifestUseCase> {
  // Resolved on each get(); the factory keeps no repository reference of its own.
  private final Provider<IManifestRepository> iManifestRepositoryProvider;

  private InfrastructureDataUseCaseModule_ProvideFetchExpectedDataUseCaseFactory(Provider<IManifestRepository> iManifestRepositoryProvider) {
    this.iManifestRepositoryProvider = iManifestRepositoryProvider;
  }

  @Override
  public ManifestUseCase get() {
    return provideFetchExpectedDataUseCase(iManifestRepositoryProvider.get());
  }

  public static InfrastructureDataUseCaseModule_ProvideFetchExpectedDataUseCaseFactory create(Provider<IManifestRepository> iManifestRepositoryProvider) {
    return new InfrastructureDataUseCaseModule_ProvideFetchExpectedDataUseCaseFactory(iManifestRepositoryProvider);
  }

  // The declared result type is ManifestUseCase, so injection sites request that type.
  public static ManifestUseCase provideFetchExpectedDataUseCase(IManifestRepository iManifestRepository) {
    return Preconditions.checkNotNullFromProvides(InfrastructureDataUseCaseModule.INSTANCE.provideFetchExpectedDataUseCase(iManifestRepository));
  }
}
