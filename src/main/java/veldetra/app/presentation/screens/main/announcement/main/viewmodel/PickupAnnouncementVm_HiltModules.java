/*
 * Registers PickupAnnouncementVm under one lazy class key in two Dagger map bindings. BindsModule
 * adds the view model itself as a ViewModel value, and KeyModule adds the boolean true. Both
 * classes are only containers, so their constructors are private.
 */
package veldetra.app.presentation.screens.main.announcement.main.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PickupAnnouncementVm_HiltModules {
  private PickupAnnouncementVm_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PickupAnnouncementVm.class)
    public abstract ViewModel binds(PickupAnnouncementVm vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PickupAnnouncementVm.class)
    public static boolean provide() {
      return true;
    }
  }
}
