/*
 * Builds a new MainActivity on each get call. It uses the no-argument constructor, then fetches
 * one value from each of the two stored providers and writes it into the matching field through
 * MainActivity_MembersInjector. Nothing is cached, so every call returns a separate activity.
 */
package veldetra.app.presentation.screens.activity;

import veldetra.app.domain.usecase.UpdateUserMainInfoUseCase;
import veldetra.app.domain.usecase.util.language.PreferredLanguageUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MainActivity_Factory implements Factory<MainActivity> {
  private final Provider<PreferredLanguageUseCase> preferredLanguageUseCaseProvider;

  private final Provider<UpdateUserMainInfoUseCase> updateUserInfoUseCaseProvider;

  private MainActivity_Factory(
      Provider<PreferredLanguageUseCase> preferredLanguageUseCaseProvider,
      Provider<UpdateUserMainInfoUseCase> updateUserInfoUseCaseProvider) {
    this.preferredLanguageUseCaseProvider = preferredLanguageUseCaseProvider;
    this.updateUserInfoUseCaseProvider = updateUserInfoUseCaseProvider;
  }

  @Override
  public MainActivity get() {
    // Construction has to come first because the injector writes into fields of an existing
    // object, so both dependencies are set only after the constructor has returned.
    MainActivity instance = newInstance();
    MainActivity_MembersInjector.injectPreferredLanguageUseCase(instance, preferredLanguageUseCaseProvider.get());
    MainActivity_MembersInjector.injectUpdateUserInfoUseCase(instance, updateUserInfoUseCaseProvider.get());
    return instance;
  }

  public static MainActivity_Factory create(
      Provider<PreferredLanguageUseCase> preferredLanguageUseCaseProvider,
      Provider<UpdateUserMainInfoUseCase> updateUserInfoUseCaseProvider) {
    return new MainActivity_Factory(preferredLanguageUseCaseProvider, updateUserInfoUseCaseProvider);
  }

  public static MainActivity newInstance() {
    return new MainActivity();
  }
}
