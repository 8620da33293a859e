/*
 * Holds ReportVm's fully qualified name as lazyClassKeyName, matching KeyModule.provide's class
 * key.
 */
package veldetra.app.presentation.screens.main.reports;

public final class ReportVm_HiltModules_KeyModule_Provide_LazyMapKey {
  static ReportVm keepFieldType;
  public static String lazyClassKeyName = "veldetra.app.presentation.screens.main.reports.ReportVm";
}
