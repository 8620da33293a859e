/*
 * Holds the class-name string used as the lazy map key of BindsModule.binds; the null field refers
 * to ConsignmentsListVm only by type.
 */
package veldetra.app.presentation.screens.main.consignments.consList;

public final class ConsignmentsListVm_HiltModules_BindsModule_Binds_LazyMapKey {
  static ConsignmentsListVm keepFieldType = null;

  public static String lazyClassKeyName = "veldetra.app.presentation.screens.main.consignments.consList.ConsignmentsListVm";
}
