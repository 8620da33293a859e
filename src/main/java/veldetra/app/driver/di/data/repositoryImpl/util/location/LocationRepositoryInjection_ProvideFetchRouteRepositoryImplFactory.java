/*
 * Builds a FetchRouteRepository on demand from a UtilApis and a SafeApiCall by handing both to
 * LocationRepositoryInjection.INSTANCE. Callers obtain a factory through create() and then call
 * get(), which resolves both dependencies and passes them to the static provide method that also
 * serves direct calls.
 */
package veldetra.app.driver.di.data.repositoryImpl.util.location;

import veldetra.app.data.remote.api.util.UtilApis;
import veldetra.app.data.remote.repository_impl.util.network.SafeApiCall;
import veldetra.app.domain.repository.util.location.FetchRouteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LocationRepositoryInjection_ProvideFetchRouteRepositoryImplFactory implements Factory<FetchRouteRepository> {
  // Source of the API instance, queried again on every get().
  private final Provider<UtilApis> utilApisProvider;

  private final Provider<SafeApiCall> safeApiCallProvider;

  private LocationRepositoryInjection_ProvideFetchRouteRepositoryImplFactory(Provider<UtilApis> utilApisProvider, Provider<SafeApiCall> safeApiCallProvider) {
    this.utilApisProvider = utilApisProvider;
    this.safeApiCallProvider = safeApiCallProvider;
  }

  // No instance is cached here, so two get() calls run the module method twice; Java evaluates the
  // arguments left to right, so UtilApis is resolved before SafeApiCall.
  @Override
  public FetchRouteRepository get() {
    return provideFetchRouteRepositoryImpl(utilApisProvider.get(), safeApiCallProvider.get());
  }

  public static LocationRepositoryInjection_ProvideFetchRouteRepositoryImplFactory create(Provider<UtilApis> utilApisProvider, Provider<SafeApiCall> safeApiCallProvider) {
    return new LocationRepositoryInjection_ProvideFetchRouteRepositoryImplFactory(utilApisProvider, safeApiCallProvider);
  }

  // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so a
  // null never reaches an injection site.
  public static FetchRouteRepository provideFetchRouteRepositoryImpl(UtilApis utilApis, SafeApiCall safeApiCall) {
    return Preconditions.checkNotNullFromProvides(LocationRepositoryInjection.INSTANCE.provideFetchRouteRepositoryImpl(utilApis, safeApiCall));
  }
}
