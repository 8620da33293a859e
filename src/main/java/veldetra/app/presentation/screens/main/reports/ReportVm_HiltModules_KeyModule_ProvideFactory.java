/*
 * Serves KeyModule's boolean map entry for ReportVm. get() and provide() delegate to
 * ReportVm_HiltModules.KeyModule.provide(), which always returns true. create() hands out a single
 * shared instance held in InstanceHolder.
 */
package veldetra.app.presentation.screens.main.reports;

import dagger.internal.Factory;

public final class ReportVm_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ReportVm_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ReportVm_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is created once, the first time create() loads this holder class.
   */
  private static final class InstanceHolder {
    static final ReportVm_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReportVm_HiltModules_KeyModule_ProvideFactory();
  }
}
