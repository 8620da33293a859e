/*
 * Registers AccountVm in two Dagger map multibindings, both keyed lazily by the AccountVm class.
 * KeyModule puts a constant true under that key. BindsModule binds an AccountVm instance as a
 * ViewModel under the same key.
 */
package veldetra.app.presentation.screens.main.profile.account.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AccountVm_HiltModules {
  private AccountVm_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AccountVm.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AccountVm.class)
    public abstract ViewModel binds(AccountVm vm);
  }
}
