/*
 * Holds WalletVm's fully qualified name as lazyClassKeyName, matching KeyModule.provide's class
 * key.
 */
package veldetra.app.presentation.screens.main.profile.wallet.viewModel;

public final class WalletVm_HiltModules_KeyModule_Provide_LazyMapKey {
  static WalletVm keepFieldType;
  public static String lazyClassKeyName = "veldetra.app.presentation.screens.main.profile.wallet.viewModel.WalletVm";
}
