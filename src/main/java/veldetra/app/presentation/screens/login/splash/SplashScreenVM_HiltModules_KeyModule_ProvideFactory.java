/*
 * Wraps KeyModule's constant true in a Dagger Factory, so the Boolean map entry for SplashScreenVM
 * can be requested like any binding.
 */
package veldetra.app.presentation.screens.login.splash;

import dagger.internal.Factory;

public final class SplashScreenVM_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SplashScreenVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SplashScreenVM_HiltModules.KeyModule.provide();
  }

  /**
   * With this holder idiom, the single stateless instance is built lazily and thread-safely when
   * create first runs.
   */
  private static final class InstanceHolder {
    static final SplashScreenVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new SplashScreenVM_HiltModules_KeyModule_ProvideFactory();
  }
}
