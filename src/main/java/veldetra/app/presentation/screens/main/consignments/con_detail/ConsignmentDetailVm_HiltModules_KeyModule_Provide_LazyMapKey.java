/*
 * Holds the class-name string used as the lazy map key of KeyModule.provide; the null field refers
 * to ConsignmentDetailVm only by type.
 */
package veldetra.app.presentation.screens.main.consignments.con_detail;

public final class ConsignmentDetailVm_HiltModules_KeyModule_Provide_LazyMapKey {
  static ConsignmentDetailVm keepFieldType = null;

  public static String lazyClassKeyName = "veldetra.app.presentation.screens.main.consignments.con_detail.ConsignmentDetailVm";
}
