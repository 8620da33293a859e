/*
 * Supplies the true map value for the CreateConVm key. Both get and provide delegate to
 * KeyModule.provide, and create returns one shared instance, built through a holder class the
 * first time it is accessed.
 */
package veldetra.app.presentation.screens.main.consignments.createConsignment;

import dagger.internal.Factory;

public final class CreateConVm_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CreateConVm_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CreateConVm_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final CreateConVm_HiltModules_KeyModule_ProvideFactory INSTANCE = new CreateConVm_HiltModules_KeyModule_ProvideFactory();
  }
}
