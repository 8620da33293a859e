/*
 * Exposes KeyModule's provide binding as a Dagger factory. create returns one shared instance,
 * built on first use through the holder class, and get returns KeyModule's constant true.
 */
package veldetra.app.presentation.screens.login.otp;

import dagger.internal.Factory;

public final class VerifyOtpVM_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static VerifyOtpVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return VerifyOtpVM_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final VerifyOtpVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new VerifyOtpVM_HiltModules_KeyModule_ProvideFactory();
  }
}
