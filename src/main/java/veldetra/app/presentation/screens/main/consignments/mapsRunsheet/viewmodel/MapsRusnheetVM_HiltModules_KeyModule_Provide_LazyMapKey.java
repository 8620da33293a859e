package veldetra.app.presentation.screens.main.consignments.mapsRunsheet.viewmodel;

// Holds a typed reference so the view model class is kept for the lazy class key.
public final class MapsRusnheetVM_HiltModules_KeyModule_Provide_LazyMapKey {
 static MapsRusnheetVM keepFieldType;

  /**
   * Must match MapsRusnheetVM's fully qualified name, or the key lookup no longer finds the view
   * model.
   */
  public static String lazyClassKeyName = "veldetra.app.presentation.screens.main.consignments.mapsRunsheet.viewmodel.MapsRusnheetVM";
}
