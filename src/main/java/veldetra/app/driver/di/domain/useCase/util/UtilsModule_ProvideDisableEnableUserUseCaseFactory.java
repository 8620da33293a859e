/*
 * Supplies DisableEnableUserUseCase for injection by passing a DisableEnableRepository, read from
 * the stored provider, to UtilsModule's provideDisableEnableUserUseCase. The factory keeps nothing
 * but the provider, so each get() runs the lookup and the module call anew.
 */
package veldetra.app.driver.di.domain.useCase.util;

import veldetra.app.domain.repository.home.other.DisableEnableRepository;
import veldetra.app.domain.usecase.home.other.DisableEnableUserUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UtilsModule_ProvideDisableEnableUserUseCaseFactory implements Factory<DisableEnableUserUseCase> {
  private final Provider<DisableEnableRepository> disableEnableRepositoryProvider;

  private UtilsModule_ProvideDisableEnableUserUseCaseFactory(Provider<DisableEnableRepository> disableEnableRepositoryProvider) {
    this.disableEnableRepositoryProvider = disableEnableRepositoryProvider;
  }

  @Override
  public DisableEnableUserUseCase get() {
    return provideDisableEnableUserUseCase(disableEnableRepositoryProvider.get());
  }

  public static UtilsModule_ProvideDisableEnableUserUseCaseFactory create(Provider<DisableEnableRepository> disableEnableRepositoryProvider) {
    return new UtilsModule_ProvideDisableEnableUserUseCaseFactory(disableEnableRepositoryProvider);
  }

  public static DisableEnableUserUseCase provideDisableEnableUserUseCase(DisableEnableRepository disableEnableRepository) {
    // Public and static, so component code holding a repository can build the use case without
    // this factory. A null return throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(UtilsModule.INSTANCE.provideDisableEnableUserUseCase(disableEnableRepository));
  }
}
