/*
 * Exposes KeyModule's constant true as a Dagger factory. create hands back one shared instance,
 * and get boxes the same value on every call.
 */
package veldetra.app.presentation.screens.login.username_password;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class UserNameLoginVm_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static UserNameLoginVm_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return UserNameLoginVm_HiltModules.KeyModule.provide();
  }

  // Holder idiom: the JVM builds INSTANCE once, on the first create call, and thread-safely, with
  // no locking in this class.
  private static final class InstanceHolder {
    static final UserNameLoginVm_HiltModules_KeyModule_ProvideFactory INSTANCE = new UserNameLoginVm_HiltModules_KeyModule_ProvideFactory();
  }
}
