package veldetra.app.presentation.screens.main.profile.changePassword.viewmodel;

public final class ChangePasswordViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * The key string below must equal ChangePasswordViewModel's full class name, because the map is
   * looked up by that name.
   */
  static ChangePasswordViewModel keepFieldType;

  /**
   * Used to hold the lazy string key of the map.
   */
  public static String lazyClassKeyName = "veldetra.app.presentation.screens.main.profile.changePassword.viewmodel.ChangePasswordViewModel";
}
