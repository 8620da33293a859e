/*
 * Registers PhoneNumberEntryVM in Dagger map multibindings under a lazy class key. BindsModule
 * puts it into a ViewModel-valued map, and KeyModule adds a matching Boolean entry under the same
 * key.
 */
package veldetra.app.presentation.screens.login.phoneNumber;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PhoneNumberEntryVM_HiltModules {
  private PhoneNumberEntryVM_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PhoneNumberEntryVM.class)
    public abstract ViewModel binds(PhoneNumberEntryVM vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PhoneNumberEntryVM.class)
    public static boolean provide() {
      // Only the key's presence matters, so the value is a fixed true.
      return true;
    }
  }
}
