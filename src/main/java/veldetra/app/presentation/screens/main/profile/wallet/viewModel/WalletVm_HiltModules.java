/*
 * Registers WalletVm in two Dagger map multibindings, both under the @LazyClassKey for WalletVm.
 * BindsModule maps that key to the WalletVm instance typed as ViewModel. KeyModule maps the same
 * key to a boolean.
 */
package veldetra.app.presentation.screens.main.profile.wallet.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class WalletVm_HiltModules {
  private WalletVm_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(WalletVm.class)
    public abstract ViewModel binds(WalletVm vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(WalletVm.class)
    public static boolean provide() {
      // The constant true is the only value ever stored under this key.
      return true;
    }
  }
}
