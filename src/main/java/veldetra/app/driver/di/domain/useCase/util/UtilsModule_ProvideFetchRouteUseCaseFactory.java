/*
 * Builds FetchRouteUseCase for injection: get() asks the FetchRouteRepository provider for a
 * repository and passes it to provideFetchRouteUseCase, which delegates to UtilsModule.INSTANCE
 * and rejects a null result.
 */
package veldetra.app.driver.di.domain.useCase.util;

import veldetra.app.domain.repository.util.location.FetchRouteRepository;
import veldetra.app.domain.usecase.gps.FetchRouteUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UtilsModule_ProvideFetchRouteUseCaseFactory implements Factory<FetchRouteUseCase> {
  private final Provider<FetchRouteRepository> fetchRouteRepositoryProvider;

  private UtilsModule_ProvideFetchRouteUseCaseFactory(Provider<FetchRouteRepository> fetchRouteRepositoryProvider) {
    this.fetchRouteRepositoryProvider = fetchRouteRepositoryProvider;
  }

  @Override
  public FetchRouteUseCase get() {
    // Nothing is cached, so two get() calls mean two module calls. Any single shared instance
    // depends on the component's scoping of this binding.
    return provideFetchRouteUseCase(fetchRouteRepositoryProvider.get());
  }

  public static UtilsModule_ProvideFetchRouteUseCaseFactory create(Provider<FetchRouteRepository> fetchRouteRepositoryProvider) {
    return new UtilsModule_ProvideFetchRouteUseCaseFactory(fetchRouteRepositoryProvider);
  }

  public static FetchRouteUseCase provideFetchRouteUseCase(FetchRouteRepository fetchRouteRepository) {
    return Preconditions.checkNotNullFromProvides(UtilsModule.INSTANCE.provideFetchRouteUseCase(fetchRouteRepository));
  }
}
