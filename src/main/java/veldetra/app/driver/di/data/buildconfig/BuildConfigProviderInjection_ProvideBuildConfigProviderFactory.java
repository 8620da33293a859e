/*
 * Supplies the IBuildConfigProvider to the dependency graph by delegating to the shared
 * BuildConfigProviderInjection.INSTANCE and rejecting a null result with a NullPointerException;
 * the factory has no state, so a single lazily built instance is handed to every caller of
 * create().
 */
package veldetra.app.driver.di.data.buildconfig;

import veldetra.app.domain.repository.util.IBuildConfigProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BuildConfigProviderInjection_ProvideBuildConfigProviderFactory implements Factory<IBuildConfigProvider> {
  @Override
  public IBuildConfigProvider get() {
    return provideBuildConfigProvider();
  }

  public static BuildConfigProviderInjection_ProvideBuildConfigProviderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IBuildConfigProvider provideBuildConfigProvider() {
    return Preconditions.checkNotNullFromProvides(BuildConfigProviderInjection.INSTANCE.provideBuildConfigProvider());
  }

  // Holder idiom: the JVM initializes INSTANCE once, thread-safely, on the first call to create().
  private static final class InstanceHolder {
    static final BuildConfigProviderInjection_ProvideBuildConfigProviderFactory INSTANCE = new BuildConfigProviderInjection_ProvideBuildConfigProviderFactory();
  }
}
