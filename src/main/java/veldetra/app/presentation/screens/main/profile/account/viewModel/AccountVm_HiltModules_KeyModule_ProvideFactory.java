/*
 * Exposes the true flag from AccountVm_HiltModules.KeyModule as a Dagger Factory. create always
 * returns one shared instance.
 */
package veldetra.app.presentation.screens.main.profile.account.viewModel;

import dagger.internal.Factory;

public final class AccountVm_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AccountVm_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AccountVm_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is built only when create first loads this holder class. JVM class initialization
   * runs that construction once, even when callers arrive concurrently.
   */
  private static final class InstanceHolder {
    static final AccountVm_HiltModules_KeyModule_ProvideFactory INSTANCE = new AccountVm_HiltModules_KeyModule_ProvideFactory();
  }
}
