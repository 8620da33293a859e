package veldetra.app.presentation.screens.main.consignments.manifest;

// Holds a typed reference so the view model class is kept for the lazy class key.
public final class ManifestVm_HiltModules_BindsModule_Binds_LazyMapKey {
 static ManifestVm keepFieldType;

  /**
   * Must equal ManifestVm's fully qualified name. Moving or renaming the class requires changing
   * this string.
   */
  public static String lazyClassKeyName = "veldetra.app.presentation.screens.main.consignments.manifest.ManifestVm";
}
