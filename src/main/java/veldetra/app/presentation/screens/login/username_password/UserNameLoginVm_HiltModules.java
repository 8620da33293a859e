/*
 * Declares two Dagger modules that register UserNameLoginVm under the same lazy class key.
 * BindsModule binds the view model into a map of ViewModel values, and KeyModule puts true into a
 * map of booleans.
 */
package veldetra.app.presentation.screens.login.username_password;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class UserNameLoginVm_HiltModules {
  private UserNameLoginVm_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(UserNameLoginVm.class)
    public abstract ViewModel binds(UserNameLoginVm vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(UserNameLoginVm.class)
    public static boolean provide() {
      return true;
    }
  }
}
