/*
 * Serves KeyModule's boolean map entry. get() and provide() both delegate to
 * WalletVm_HiltModules.KeyModule.provide(), so they always yield true. create() returns one shared
 * instance, built when InstanceHolder is first loaded.
 */
package veldetra.app.presentation.screens.main.profile.wallet.viewModel;

import dagger.internal.Factory;

public final class WalletVm_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static WalletVm_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return WalletVm_HiltModules.KeyModule.provide();
  }

  /**
   * The holder idiom defers creating INSTANCE until create() first touches this class, and class
   * loading makes that creation thread-safe.
   */
  private static final class InstanceHolder {
    static final WalletVm_HiltModules_KeyModule_ProvideFactory INSTANCE = new WalletVm_HiltModules_KeyModule_ProvideFactory();
  }
}
