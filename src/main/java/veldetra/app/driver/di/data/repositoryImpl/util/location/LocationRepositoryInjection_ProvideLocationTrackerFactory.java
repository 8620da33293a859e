/*
 * Supplies a kotlin.Lazy wrapper around a LocationTracker, built by
 * LocationRepositoryInjection.INSTANCE from an Android Context. Callers receive the wrapper rather
 * than the tracker itself and reach the tracker through its value.
 */
package veldetra.app.driver.di.data.repositoryImpl.util.location;

import android.content.Context;

import veldetra.app.data.local.locationUtil.LocationTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Lazy;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LocationRepositoryInjection_ProvideLocationTrackerFactory implements Factory<Lazy<LocationTracker>> {
  // Context source, read once per get() call.
  private final Provider<Context> contextProvider;

  private LocationRepositoryInjection_ProvideLocationTrackerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Lazy<LocationTracker> get() {
    return provideLocationTracker(contextProvider.get());
  }

  public static LocationRepositoryInjection_ProvideLocationTrackerFactory create(Provider<Context> contextProvider) {
    return new LocationRepositoryInjection_ProvideLocationTrackerFactory(contextProvider);
  }

  // The null check applies to the Lazy wrapper returned by the module, not to the tracker it
  // yields.
  public static Lazy<LocationTracker> provideLocationTracker(Context context) {
    return Preconditions.checkNotNullFromProvides(LocationRepositoryInjection.INSTANCE.provideLocationTracker(context));
  }
}
