/*
 * Registers SplashScreenVM in Dagger map multibindings under a lazy class key. BindsModule maps it
 * into a ViewModel-valued map, and KeyModule adds a matching Boolean entry under the same key.
 */
package veldetra.app.presentation.screens.login.splash;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SplashScreenVM_HiltModules {
  private SplashScreenVM_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SplashScreenVM.class)
    public abstract ViewModel binds(SplashScreenVM vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SplashScreenVM.class)
    public static boolean provide() {
      // The entry's presence is what counts, so the value is always true.
      return true;
    }
  }
}
