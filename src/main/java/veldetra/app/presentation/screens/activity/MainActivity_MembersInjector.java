/*
 * Fills the two dependency fields of a MainActivity that already exists. injectMembers pulls one
 * value from each stored provider and passes it to the matching static setter.
 * MainActivity_Factory also calls those static setters directly, so both paths write the same
 * fields the same way. The setters assign the fields directly, so the fields must be visible to
 * this package.
 */
package veldetra.app.presentation.screens.activity;

import veldetra.app.domain.usecase.UpdateUserMainInfoUseCase;
import veldetra.app.domain.usecase.util.language.PreferredLanguageUseCase;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<PreferredLanguageUseCase> preferredLanguageUseCaseProvider;

  private final Provider<UpdateUserMainInfoUseCase> updateUserInfoUseCaseProvider;

  private MainActivity_MembersInjector(
      Provider<PreferredLanguageUseCase> preferredLanguageUseCaseProvider,
      Provider<UpdateUserMainInfoUseCase> updateUserInfoUseCaseProvider) {
    this.preferredLanguageUseCaseProvider = preferredLanguageUseCaseProvider;
    this.updateUserInfoUseCaseProvider = updateUserInfoUseCaseProvider;
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // The providers are asked again on every call, so injecting the same activity twice can assign
    // different objects, depending on how the providers are scoped.
    injectPreferredLanguageUseCase(instance, preferredLanguageUseCaseProvider.get());
    injectUpdateUserInfoUseCase(instance, updateUserInfoUseCaseProvider.get());
  }

  public static MembersInjector<MainActivity> create(
      Provider<PreferredLanguageUseCase> preferredLanguageUseCaseProvider,
      Provider<UpdateUserMainInfoUseCase> updateUserInfoUseCaseProvider) {
    return new MainActivity_MembersInjector(preferredLanguageUseCaseProvider, updateUserInfoUseCaseProvider);
  }

  /**
   * This is a plain assignment with no null check, so a null argument leaves the field null.
   */
  public static void injectPreferredLanguageUseCase(MainActivity instance,
      PreferredLanguageUseCase preferredLanguageUseCase) {
    instance.preferredLanguageUseCase = preferredLanguageUseCase;
  }

  public static void injectUpdateUserInfoUseCase(MainActivity instance,
      UpdateUserMainInfoUseCase updateUserInfoUseCase) {
    instance.updateUserInfoUseCase = updateUserInfoUseCase;
  }
}
