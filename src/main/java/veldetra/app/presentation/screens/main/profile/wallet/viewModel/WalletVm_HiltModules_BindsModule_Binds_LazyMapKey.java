/*
 * Holds WalletVm's fully qualified name as lazyClassKeyName, the string matching
 * BindsModule.binds' class key.
 */
package veldetra.app.presentation.screens.main.profile.wallet.viewModel;

public final class WalletVm_HiltModules_BindsModule_Binds_LazyMapKey {
  static WalletVm keepFieldType;
  public static String lazyClassKeyName = "veldetra.app.presentation.screens.main.profile.wallet.viewModel.WalletVm";
}
