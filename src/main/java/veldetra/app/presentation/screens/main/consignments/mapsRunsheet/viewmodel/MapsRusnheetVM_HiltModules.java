/*
 * Adds MapsRusnheetVM to two maps keyed by its class name. BindsModule exposes the instance under
 * the ViewModel type, and KeyModule stores true under the same key to record that the class is
 * registered. The lazy key avoids loading the class until the map is read.
 */
package veldetra.app.presentation.screens.main.consignments.mapsRunsheet.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MapsRusnheetVM_HiltModules {
  private MapsRusnheetVM_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MapsRusnheetVM.class)
    public abstract ViewModel binds(MapsRusnheetVM vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MapsRusnheetVM.class)
    public static boolean provide() {
      return true;
    }
  }
}
