/*
 * Registers ConsignmentsListVm under its class key in two Dagger map multibindings. BindsModule
 * maps the key to the view model itself, typed as ViewModel, and KeyModule maps the same key to
 * true.
 */
package veldetra.app.presentation.screens.main.consignments.consList;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ConsignmentsListVm_HiltModules {
  private ConsignmentsListVm_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ConsignmentsListVm.class)
    public abstract ViewModel binds(ConsignmentsListVm vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value is constant, so this entry records only that the key is present.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ConsignmentsListVm.class)
    public static boolean provide() {
        return true;
    }
  }
}
