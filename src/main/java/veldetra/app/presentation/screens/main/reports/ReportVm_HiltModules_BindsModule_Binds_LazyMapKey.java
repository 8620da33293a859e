/*
 * Holds ReportVm's fully qualified name as lazyClassKeyName, matching BindsModule.binds' class
 * key.
 */
package veldetra.app.presentation.screens.main.reports;

public final class ReportVm_HiltModules_BindsModule_Binds_LazyMapKey {
  static ReportVm keepFieldType;
  public static String lazyClassKeyName = "veldetra.app.presentation.screens.main.reports.ReportVm";
}
