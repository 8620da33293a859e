/*
 * Holds two map-binding modules keyed by ProfileVm's class. KeyModule adds a true marker to a
 * Boolean map, and BindsModule adds ProfileVm itself, typed as ViewModel, to a ViewModel map.
 */
package veldetra.app.presentation.screens.main.profile.profile.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ProfileVm_HiltModules {
  private ProfileVm_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ProfileVm.class)
    public static boolean provide() {
      return true;
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ProfileVm.class)
    public abstract ViewModel binds(ProfileVm vm);
  }
}
