package veldetra.app.presentation.screens.main.consignments.manifest;

// Holds a typed reference so the view model class is kept for the lazy class key.
public final class ManifestVm_HiltModules_KeyModule_Provide_LazyMapKey {
 static ManifestVm keepFieldType;

  /**
   * Must match ManifestVm's fully qualified name, or the key lookup no longer finds the view
   * model.
   */
  public static String lazyClassKeyName = "veldetra.app.presentation.screens.main.consignments.manifest.ManifestVm";
}
