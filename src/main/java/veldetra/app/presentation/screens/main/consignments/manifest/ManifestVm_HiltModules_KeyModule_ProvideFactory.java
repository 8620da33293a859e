/*
 * Supplies KeyModule's true flag through one shared factory. create returns the single instance
 * that InstanceHolder builds on first use, and get boxes the boolean from the module's static
 * provide.
 */
package veldetra.app.presentation.screens.main.consignments.manifest;

import dagger.internal.Factory;

public final class ManifestVm_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ManifestVm_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ManifestVm_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ManifestVm_HiltModules_KeyModule_ProvideFactory INSTANCE = new ManifestVm_HiltModules_KeyModule_ProvideFactory();
  }
}
