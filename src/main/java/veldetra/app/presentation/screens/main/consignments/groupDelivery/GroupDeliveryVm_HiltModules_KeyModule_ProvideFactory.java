/*
 * Supplies the true map value for the GroupDeliveryVm key. Both get and provide delegate to
 * KeyModule.provide, and create returns a single shared instance, built through a holder class the
 * first time it is accessed.
 */
package veldetra.app.presentation.screens.main.consignments.groupDelivery;

import dagger.internal.Factory;

public final class GroupDeliveryVm_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GroupDeliveryVm_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GroupDeliveryVm_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final GroupDeliveryVm_HiltModules_KeyModule_ProvideFactory INSTANCE = new GroupDeliveryVm_HiltModules_KeyModule_ProvideFactory();
  }
}
