/*
 * Exposes KeyModule's boolean entry for ConsignmentsListVm as a Dagger Factory. get() and the
 * static provide() both delegate to KeyModule.provide(), so every call returns true.
 */
package veldetra.app.presentation.screens.main.consignments.consList;

import dagger.internal.Factory;

public final class ConsignmentsListVm_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Every call returns the same shared instance, which is possible because the factory keeps no
   * state.
   */
  public static ConsignmentsListVm_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ConsignmentsListVm_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the JVM initializes INSTANCE exactly once, on the first use of create().
   */
  private static final class InstanceHolder {
    static final ConsignmentsListVm_HiltModules_KeyModule_ProvideFactory INSTANCE = new ConsignmentsListVm_HiltModules_KeyModule_ProvideFactory();
  }
}
