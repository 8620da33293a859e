/*
 * Supplies FetchInfrastructureRemoteDataUseCase to the graph by passing an
 * IFetchRemoteInfrastructureDataRepository from the stored provider into
 * InfrastructureDataUseCaseModule.provideFetchInfrastructureRemoteDataUseCase, which builds the
 * use case around that repository. The private constructor forces use of create(), and the static
 * method adds a null check on the module's result.
 */
package veldetra.app.driver.di.domain.useCase.util;

import veldetra.app.domain.repository.util.infrasructureData.IFetchRemoteInfrastructureDataRepository;
import veldetra.app.domain.usecase.util.infrastructureData.FetchInfrastructureRemoteDataUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InfrastructureDataUseCaseModule_ProvideFetchInfrastructureRemoteDataUseCaseFactory implements Factory<FetchInfrastructureRemoteDataUseCase> {
  private final Provider<IFetchRemoteInfrastructureDataRepository> repositoryProvider;

  private InfrastructureDataUseCaseModule_ProvideFetchInfrastructureRemoteDataUseCaseFactory(Provider<IFetchRemoteInfrastructureDataRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FetchInfrastructureRemoteDataUseCase get() {
    // Every call here constructs a new use case. The @Singleton on the module method takes effect
    // only through the component's scoping of this factory.
    return provideFetchInfrastructureRemoteDataUseCase(repositoryProvider.get());
  }

  public static InfrastructureDataUseCaseModule_ProvideFetchInfrastructureRemoteDataUseCaseFactory create(Provider<IFetchRemoteInfrastructureDataRepository> repositoryProvider) {
    return new InfrastructureDataUseCaseModule_ProvideFetchInfrastructureRemoteDataUseCaseFactory(repositoryProvider);
  }

  public static FetchInfrastructureRemoteDataUseCase provideFetchInfrastructureRemoteDataUseCase(IFetchRemoteInfrastructureDataRepository repository) {
    return Preconditions.checkNotNullFromProvides(InfrastructureDataUseCaseModule.INSTANCE.provideFetchInfrastructureRemoteDataUseCase(repository));
  }
}
