package veldetra.app.presentation.screens.main.announcement.main.viewmodel;

public final class PickupAnnouncementVm_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * This must match the view model's package, or the class name built below is wrong.
   */
  private static final String PREFIX = "veldetra.app.presentation.screens.main.announcement.main.viewmodel.";

  // Keeps the view model class referenced so its name survives shrinking.
  static PickupAnnouncementVm keepFieldType;

  // Fully qualified class name used as the lazy map key.
  @SuppressWarnings("unused")
  public static String lazyClassKeyName = PREFIX + "PickupAnnouncementVm";
}
