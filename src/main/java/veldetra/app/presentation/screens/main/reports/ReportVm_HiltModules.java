/*
 * Registers ReportVm in two Dagger map multibindings keyed by ReportVm's @LazyClassKey.
 * BindsModule maps the key to the ReportVm instance as a ViewModel, and KeyModule maps it to a
 * boolean.
 */
package veldetra.app.presentation.screens.main.reports;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ReportVm_HiltModules {
  private ReportVm_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ReportVm.class)
    public abstract ViewModel binds(ReportVm vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ReportVm.class)
    public static boolean provide() {
      // Always true, so this entry only marks the key as present.
      return true;
    }
  }
}
