/*
 * Registers ManifestVm in two maps under the same lazy class key. BindsModule exposes the instance
 * as a ViewModel, and KeyModule stores true to mark the class as registered. The lazy key is a
 * class name, which defers loading the class.
 */
package veldetra.app.presentation.screens.main.consignments.manifest;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ManifestVm_HiltModules {
  private ManifestVm_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ManifestVm.class)
    public abstract ViewModel binds(ManifestVm vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ManifestVm.class)
    public static boolean provide() {
      return true;
    }
  }
}
