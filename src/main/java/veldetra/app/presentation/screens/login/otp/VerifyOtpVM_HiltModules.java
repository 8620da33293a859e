/*
 * Registers VerifyOtpVM under one lazy class key through two Dagger modules. BindsModule adds the
 * view model to a map of ViewModel, and KeyModule adds a constant true to a map of Boolean under
 * the same key.
 */
package veldetra.app.presentation.screens.login.otp;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class VerifyOtpVM_HiltModules {
  private VerifyOtpVM_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(VerifyOtpVM.class)
    public abstract ViewModel binds(VerifyOtpVM vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(VerifyOtpVM.class)
    public static boolean provide() {
      return true;
    }
  }
}
