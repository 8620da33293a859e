/*
 * Registers CreateConVm in Dagger maps keyed lazily by class name. BindsModule puts the view model
 * itself under that key in a map of ViewModel. KeyModule puts the value true under the same key,
 * marking CreateConVm as a class the graph can create.
 */
package veldetra.app.presentation.screens.main.consignments.createConsignment;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CreateConVm_HiltModules {
  private CreateConVm_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CreateConVm.class)
    public abstract ViewModel binds(CreateConVm vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CreateConVm.class)
    public static boolean provide() {
      return true;
    }
  }
}
