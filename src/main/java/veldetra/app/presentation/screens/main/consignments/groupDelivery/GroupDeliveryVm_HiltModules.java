/*
 * Registers GroupDeliveryVm in Dagger maps keyed lazily by class name. BindsModule maps that key
 * to the view model as a ViewModel. KeyModule maps the same key to true, flagging GroupDeliveryVm
 * as creatable by the graph.
 */
package veldetra.app.presentation.screens.main.consignments.groupDelivery;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class GroupDeliveryVm_HiltModules {
  private GroupDeliveryVm_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(GroupDeliveryVm.class)
    public abstract ViewModel binds(GroupDeliveryVm vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(GroupDeliveryVm.class)
    public static boolean provide() {
      return true;
    }
  }
}
