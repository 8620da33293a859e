/*
 * Supplies the true marker from KeyModule.provide as a Factory of Boolean. create always returns
 * one shared instance, held in a nested class, so it is built only when first requested.
 */
package veldetra.app.presentation.screens.main.profile.profile.viewModel;

import dagger.internal.Factory;

public final class ProfileVm_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ProfileVm_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ProfileVm_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ProfileVm_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProfileVm_HiltModules_KeyModule_ProvideFactory();
  }
}
