/*
 * Pairs a ProfileVm-typed field with the fully qualified ProfileVm name that serves as the lazy
 * key for BindsModule's entry.
 */
package veldetra.app.presentation.screens.main.profile.profile.viewModel;

public final class ProfileVm_HiltModules_BindsModule_Binds_LazyMapKey {
  static ProfileVm keepFieldType;

  public static String lazyClassKeyName = "veldetra.app.presentation.screens.main.profile.profile.viewModel.ProfileVm";
}
