package veldetra.app.presentation.screens.main.profile.messages.viewmodel;

public final class MessagesVm_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * The key string below must equal MessagesVm's full class name, because the map is looked up by
   * that name.
   */
  static MessagesVm keepFieldType;

  /**
   * Used to hold the lazy string key of the map.
   */
  public static String lazyClassKeyName = "veldetra.app.presentation.screens.main.profile.messages.viewmodel.MessagesVm";
}
