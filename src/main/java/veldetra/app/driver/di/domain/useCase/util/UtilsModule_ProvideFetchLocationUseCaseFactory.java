/*
 * Provides FetchLocationUseCase to the graph through UtilsModule.provideFetchLocationUseCase,
 * supplying a FetchGpsLocationRepository drawn from the stored provider. Only create() can
 * construct the factory, and get() defers to the static method, which performs the module call and
 * the null check.
 */
package veldetra.app.driver.di.domain.useCase.util;

import veldetra.app.domain.repository.util.location.FetchGpsLocationRepository;
import veldetra.app.domain.usecase.util.FetchLocationUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UtilsModule_ProvideFetchLocationUseCaseFactory implements Factory<FetchLocationUseCase> {
  private final Provider<FetchGpsLocationRepository> fetchGpsLocationRepositoryProvider;

  private UtilsModule_ProvideFetchLocationUseCaseFactory(Provider<FetchGpsLocationRepository> fetchGpsLocationRepositoryProvider) {
    this.fetchGpsLocationRepositoryProvider = fetchGpsLocationRepositoryProvider;
  }

  @Override
  public FetchLocationUseCase get() {
    // The GPS repository is requested from the provider on each call, so this factory asks for no
    // repository until a use case is needed.
    return provideFetchLocationUseCase(fetchGpsLocationRepositoryProvider.get());
  }

  public static UtilsModule_ProvideFetchLocationUseCaseFactory create(Provider<FetchGpsLocationRepository> fetchGpsLocationRepositoryProvider) {
    return new UtilsModule_ProvideFetchLocationUseCaseFactory(fetchGpsLocationRepositoryProvider);
  }

  public static FetchLocationUseCase provideFetchLocationUseCase(FetchGpsLocationRepository fetchGpsLocationRepository) {
    return Preconditions.checkNotNullFromProvides(UtilsModule.INSTANCE.provideFetchLocationUseCase(fetchGpsLocationRepository));
  }
}
