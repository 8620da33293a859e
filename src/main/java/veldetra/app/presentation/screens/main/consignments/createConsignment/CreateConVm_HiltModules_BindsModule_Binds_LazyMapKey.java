/*
 * Holds the string key under which CreateConVm is stored in the lazily keyed maps. The string must
 * equal the class's fully qualified name.
 */
package veldetra.app.presentation.screens.main.consignments.createConsignment;

@SuppressWarnings("unused")
public final class CreateConVm_HiltModules_BindsModule_Binds_LazyMapKey {
  static CreateConVm keepFieldType;

  public static String lazyClassKeyName = "veldetra.app.presentation.screens.main.consignments.createConsignment.CreateConVm";
}
