/*
 * Supplies SendLocationUseCase to the graph through UtilsModule.provideSendLocationUseCase,
 * passing a LocationRepository read from the stored provider at each get() call.
 */
package veldetra.app.driver.di.domain.useCase.util;

import veldetra.app.domain.repository.util.location.LocationRepository;
import veldetra.app.domain.usecase.gps.SendLocationUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UtilsModule_ProvideSendLocationUseCaseFactory implements Factory<SendLocationUseCase> {
  // Read lazily, so the factory holds no repository itself.
  private final Provider<LocationRepository> locationRepositoryProvider;

  private UtilsModule_ProvideSendLocationUseCaseFactory(Provider<LocationRepository> locationRepositoryProvider) {
    this.locationRepositoryProvider = locationRepositoryProvider;
  }

  @Override
  public SendLocationUseCase get() {
    return provideSendLocationUseCase(locationRepositoryProvider.get());
  }

  public static UtilsModule_ProvideSendLocationUseCaseFactory create(Provider<LocationRepository> locationRepositoryProvider) {
    return new UtilsModule_ProvideSendLocationUseCaseFactory(locationRepositoryProvider);
  }

  public static SendLocationUseCase provideSendLocationUseCase(LocationRepository locationRepository) {
    // Static, so component code holding a LocationRepository can call it directly. The module
    // result passes through checkNotNullFromProvides, which throws a NullPointerException on null.
    return Preconditions.checkNotNullFromProvides(UtilsModule.INSTANCE.provideSendLocationUseCase(locationRepository));
  }
}
