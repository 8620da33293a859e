/*
 * Supplies CheckAppVersionUseCase to the Dagger graph from UtilsModule's
 * provideCheckAppVersionUseCase, fed by a CheckAppVersionRepository taken from the stored
 * provider. create() builds the factory around the provider, and get() pulls a repository. The
 * static method then calls the module and guards against null.
 */
package veldetra.app.driver.di.domain.useCase.util;

import veldetra.app.domain.repository.util.CheckAppVersionRepository;
import veldetra.app.domain.usecase.util.CheckAppVersionUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UtilsModule_ProvideCheckAppVersionUseCaseFactory implements Factory<CheckAppVersionUseCase> {
  private final Provider<CheckAppVersionRepository> checkAppVersionRepositoryProvider;

  private UtilsModule_ProvideCheckAppVersionUseCaseFactory(Provider<CheckAppVersionRepository> checkAppVersionRepositoryProvider) {
    this.checkAppVersionRepositoryProvider = checkAppVersionRepositoryProvider;
  }

  @Override
  public CheckAppVersionUseCase get() {
    return provideCheckAppVersionUseCase(checkAppVersionRepositoryProvider.get());
  }

  public static UtilsModule_ProvideCheckAppVersionUseCaseFactory create(Provider<CheckAppVersionRepository> checkAppVersionRepositoryProvider) {
    return new UtilsModule_ProvideCheckAppVersionUseCaseFactory(checkAppVersionRepositoryProvider);
  }

  public static CheckAppVersionUseCase provideCheckAppVersionUseCase(CheckAppVersionRepository checkAppVersionRepository) {
    // The null check runs after the module call, so a module method returning null fails here with
    // a NullPointerException rather than at the point of use.
    return Preconditions.checkNotNullFromProvides(UtilsModule.INSTANCE.provideCheckAppVersionUseCase(checkAppVersionRepository));
  }
}
