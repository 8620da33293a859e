package veldetra.app.presentation.screens.login.username_password;

public final class UserNameLoginVm_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * This must equal the view model's package, or the key below will not name the class.
   */
  private static final String PREFIX = "veldetra.app.presentation.screens.login.username_password.";

  // Keeps the view model class referenced so its name survives shrinking.
  static UserNameLoginVm keepFieldType;

  // Fully qualified class name used as the lazy map key.
  @SuppressWarnings("unused")
  public static String lazyClassKeyName = PREFIX + "UserNameLoginVm";
}
