/*
 * Registers MessagesVm in two Dagger map multibindings keyed lazily by the MessagesVm class.
 * KeyModule puts a constant true under that key. BindsModule binds a MessagesVm instance as a
 * ViewModel under the same key.
 */
package veldetra.app.presentation.screens.main.profile.messages.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MessagesVm_HiltModules {
  private MessagesVm_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MessagesVm.class)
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
    @LazyClassKey(MessagesVm.class)
    public abstract ViewModel binds(MessagesVm vm);
  }
}
