/*
 * Dagger factory for FetchGpsLocationRepository. It hands the module a kotlin.Lazy wrapping the
 * LocationTracker rather than the tracker itself, and then rejects a null result.
 */
package veldetra.app.driver.di.data.repositoryImpl.util.location;

import veldetra.app.data.local.locationUtil.LocationTracker;
import veldetra.app.domain.repository.util.location.FetchGpsLocationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Lazy;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LocationRepositoryInjection_ProvideFetchGpsLocationRepositoryImplFactory implements Factory<FetchGpsLocationRepository> {
  // Yields a Lazy wrapper rather than a LocationTracker, so this factory never reads the tracker
  // value itself.
  private final Provider<Lazy<LocationTracker>> locationTrackerProvider;

  private LocationRepositoryInjection_ProvideFetchGpsLocationRepositoryImplFactory(Provider<Lazy<LocationTracker>> locationTrackerProvider) {
    this.locationTrackerProvider = locationTrackerProvider;
  }

  // The Lazy is passed through unopened; when the tracker is read is up to the module and the
  // repository it returns.
  @Override
  public FetchGpsLocationRepository get() {
    return provideFetchGpsLocationRepositoryImpl(locationTrackerProvider.get());
  }

  public static LocationRepositoryInjection_ProvideFetchGpsLocationRepositoryImplFactory create(Provider<Lazy<LocationTracker>> locationTrackerProvider) {
    return new LocationRepositoryInjection_ProvideFetchGpsLocationRepositoryImplFactory(locationTrackerProvider);
  }

  // A null result from LocationRepositoryInjection's provider method becomes a
  // NullPointerException.
  public static FetchGpsLocationRepository provideFetchGpsLocationRepositoryImpl(Lazy<LocationTracker> locationTracker) {
    return Preconditions.checkNotNullFromProvides(LocationRepositoryInjection.INSTANCE.provideFetchGpsLocationRepositoryImpl(locationTracker));
  }
}
