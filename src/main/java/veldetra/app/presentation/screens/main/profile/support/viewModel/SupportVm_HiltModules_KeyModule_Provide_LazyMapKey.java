/*
 * Pairs a SupportVm-typed field with the fully qualified SupportVm name that serves as the lazy
 * key for KeyModule's entry.
 */
package veldetra.app.presentation.screens.main.profile.support.viewModel;

public final class SupportVm_HiltModules_KeyModule_Provide_LazyMapKey {
  static SupportVm keepFieldType;

  public static String lazyClassKeyName = "veldetra.app.presentation.screens.main.profile.support.viewModel.SupportVm";
}
