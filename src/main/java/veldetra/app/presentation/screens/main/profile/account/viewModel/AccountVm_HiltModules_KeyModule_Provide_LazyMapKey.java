package veldetra.app.presentation.screens.main.profile.account.viewModel;

public final class AccountVm_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * The key string below must equal AccountVm's full class name, because the map is looked up by
   * that name.
   */
  static AccountVm keepFieldType;

  /**
   * Used to hold the lazy string key of the map.
   */
  public static String lazyClassKeyName = "veldetra.app.presentation.screens.main.profile.account.viewModel.AccountVm";
}
