/*
 * Exposes KeyModule's boolean entry for ConsignmentDetailVm as a Dagger Factory. get() and the
 * static provide() both delegate to KeyModule.provide(), so every call returns true.
 */
package veldetra.app.presentation.screens.main.consignments.con_detail;

import dagger.internal.Factory;

public final class ConsignmentDetailVm_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Every call returns the same shared instance, which is possible because the factory keeps no
   * state.
   */
  public static ConsignmentDetailVm_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ConsignmentDetailVm_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the JVM initializes INSTANCE exactly once, on the first use of create().
   */
  private static final class InstanceHolder {
    static final ConsignmentDetailVm_HiltModules_KeyModule_ProvideFactory INSTANCE = new ConsignmentDetailVm_HiltModules_KeyModule_ProvideFactory();
  }
}
