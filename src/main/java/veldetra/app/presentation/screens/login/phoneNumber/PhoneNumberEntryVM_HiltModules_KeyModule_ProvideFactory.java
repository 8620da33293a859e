/*
 * Exposes KeyModule's constant true as a Dagger Factory, so the Boolean map entry can be requested
 * like any other binding.
 */
package veldetra.app.presentation.screens.login.phoneNumber;

import dagger.internal.Factory;

public final class PhoneNumberEntryVM_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PhoneNumberEntryVM_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PhoneNumberEntryVM_HiltModules.KeyModule.provide();
  }

  /**
   * With this holder idiom, the one stateless instance is built lazily, and thread-safely, on the
   * first call to create.
   */
  private static final class InstanceHolder {
    static final PhoneNumberEntryVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new PhoneNumberEntryVM_HiltModules_KeyModule_ProvideFactory();
  }
}
