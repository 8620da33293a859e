package veldetra.app.presentation.screens.main.consignments.mapsRunsheet.viewmodel;

// Holds a typed reference so the view model class is kept for the lazy class key.
public final class MapsRusnheetVM_HiltModules_BindsModule_Binds_LazyMapKey {
 static MapsRusnheetVM keepFieldType;

  /**
   * Must equal MapsRusnheetVM's fully qualified name, including its spelling. Moving or renaming
   * the class requires changing this string.
   */
  public static String lazyClassKeyName = "veldetra.app.presentation.screens.main.consignments.mapsRunsheet.viewmodel.MapsRusnheetVM";
}
