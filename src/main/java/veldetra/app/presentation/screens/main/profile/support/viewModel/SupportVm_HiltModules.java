/*
 * Holds two map-binding modules keyed by SupportVm's class. KeyModule adds a true marker to a
 * Boolean map, and BindsModule adds SupportVm itself, typed as ViewModel, to a ViewModel map.
 */
package veldetra.app.presentation.screens.main.profile.support.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SupportVm_HiltModules {
  private SupportVm_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SupportVm.class)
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
    @LazyClassKey(SupportVm.class)
    public abstract ViewModel binds(SupportVm vm);
  }
}
