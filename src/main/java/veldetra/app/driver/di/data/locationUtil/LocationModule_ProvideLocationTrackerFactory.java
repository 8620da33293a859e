/*
 * Builds a LocationTracker from a Context for the dependency graph: get() pulls a Context from the
 * held provider at call time, passes it to LocationModule.INSTANCE, and throws a
 * NullPointerException if the module returns null.
 */
package veldetra.app.driver.di.data.locationUtil;

import android.content.Context;

import veldetra.app.data.local.locationUtil.LocationTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LocationModule_ProvideLocationTrackerFactory implements Factory<LocationTracker> {
  private final Provider<Context> contextProvider;

  private LocationModule_ProvideLocationTrackerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationTracker get() {
    // The Context is fetched on each get(), and this factory caches neither the Context nor the
    // tracker.
    return provideLocationTracker(contextProvider.get());
  }

  public static LocationModule_ProvideLocationTrackerFactory create(
      Provider<Context> contextProvider) {
    return new LocationModule_ProvideLocationTrackerFactory(contextProvider);
  }

  public static LocationTracker provideLocationTracker(Context context) {
    return Preconditions.checkNotNullFromProvides(LocationModule.INSTANCE.provideLocationTracker(context));
  }
}
