/*
 * Wraps KeyModule's constant true in a Dagger factory whose get always returns that value, boxed
 * as a Boolean.
 */
package veldetra.app.presentation.screens.main.announcement.main.viewmodel;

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
public final class PickupAnnouncementVm_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  // Returns the one lazily built shared instance instead of allocating a new one. This works
  // because the factory has no fields, so every caller can use the same object.
  public static PickupAnnouncementVm_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PickupAnnouncementVm_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final PickupAnnouncementVm_HiltModules_KeyModule_ProvideFactory INSTANCE = new PickupAnnouncementVm_HiltModules_KeyModule_ProvideFactory();
  }
}
