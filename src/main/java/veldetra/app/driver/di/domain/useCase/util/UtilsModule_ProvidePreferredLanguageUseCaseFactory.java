/*
 * Supplies PreferredLanguageUseCase to the graph by combining an IPreferredLanguageRepository
 * provider with UtilsModule's providePreferredLanguageUseCase. create() wraps the provider, and
 * get() reads a repository at call time. The static method then makes the module call and fails
 * fast on null.
 */
package veldetra.app.driver.di.domain.useCase.util;

import veldetra.app.domain.repository.util.language.IPreferredLanguageRepository;
import veldetra.app.domain.usecase.util.language.PreferredLanguageUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UtilsModule_ProvidePreferredLanguageUseCaseFactory implements Factory<PreferredLanguageUseCase> {
  // The factory's only state: stored at create(), read on every get() and never replaced.
  private final Provider<IPreferredLanguageRepository> preferredLanguageRepositoryProvider;

  private UtilsModule_ProvidePreferredLanguageUseCaseFactory(Provider<IPreferredLanguageRepository> preferredLanguageRepositoryProvider) {
    this.preferredLanguageRepositoryProvider = preferredLanguageRepositoryProvider;
  }

  @Override
  public PreferredLanguageUseCase get() {
    return providePreferredLanguageUseCase(preferredLanguageRepositoryProvider.get());
  }

  public static UtilsModule_ProvidePreferredLanguageUseCaseFactory create(Provider<IPreferredLanguageRepository> preferredLanguageRepositoryProvider) {
    return new UtilsModule_ProvidePreferredLanguageUseCaseFactory(preferredLanguageRepositoryProvider);
  }

  public static PreferredLanguageUseCase providePreferredLanguageUseCase(IPreferredLanguageRepository preferredLanguageRepository) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
    // injection sites never receive a null use case.
    return Preconditions.checkNotNullFromProvides(UtilsModule.INSTANCE.providePreferredLanguageUseCase(preferredLanguageRepository));
  }
}
