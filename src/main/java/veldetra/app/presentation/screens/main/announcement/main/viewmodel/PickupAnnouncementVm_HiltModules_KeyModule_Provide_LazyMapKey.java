package veldetra.app.presentation.screens.main.announcement.main.viewmodel;

public final class PickupAnnouncementVm_HiltModules_KeyModule_Provide_LazyMapKey {
  private static final String PREFIX = "veldetra.app.presentation.screens.main.announcement.main.viewmodel.";

  // Keeps the view model class referenced so its name survives shrinking.
  static PickupAnnouncementVm keepFieldType;

  // Fully qualified class name used as the lazy map key.
  @SuppressWarnings("unused")
  public static String lazyClassKeyName = PREFIX + "PickupAnnouncementVm";
}
