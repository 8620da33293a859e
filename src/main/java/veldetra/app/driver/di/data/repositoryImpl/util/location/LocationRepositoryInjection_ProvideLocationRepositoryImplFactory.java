/*
 * Produces a LocationRepository from four dependencies: the remote UtilApis, the locally stored
 * user info repository, a build-config provider and a SafeApiCall wrapper. The four providers are
 * stored at construction and resolved in a fixed order on each get(). They are then handed to the
 * static provide method, which asks LocationRepositoryInjection.INSTANCE to build the repository
 * and rejects a null result. The constructor is private, so create() is the only way to obtain a
 * factory.
 */
package veldetra.app.driver.di.data.repositoryImpl.util.location;

import veldetra.app.data.remote.api.util.UtilApis;
import veldetra.app.data.remote.repository_impl.util.network.SafeApiCall;
import veldetra.app.domain.repository.login.LocalUserMainInfoRepository;
import veldetra.app.domain.repository.util.IBuildConfigProvider;
import veldetra.app.domain.repository.util.location.LocationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * The suppressed warnings cover unchecked and raw use of the generic Provider types; they do not
 * change behaviour.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LocationRepositoryInjection_ProvideLocationRepositoryImplFactory implements Factory<LocationRepository> {
  private final Provider<UtilApis> utilApisProvider;

  private final Provider<LocalUserMainInfoRepository> localUserMainInfoRepositoryProvider;

  // The name repeats "Provider" because the dependency is itself an IBuildConfigProvider, and this
  // field supplies that object.
  private final Provider<IBuildConfigProvider> buildConfigProviderProvider;

  private final Provider<SafeApiCall> safeApiCallProvider;

  private LocationRepositoryInjection_ProvideLocationRepositoryImplFactory(Provider<UtilApis> utilApisProvider, Provider<LocalUserMainInfoRepository> localUserMainInfoRepositoryProvider, Provider<IBuildConfigProvider> buildConfigProviderProvider, Provider<SafeApiCall> safeApiCallProvider) {
    this.utilApisProvider = utilApisProvider;
    this.localUserMainInfoRepositoryProvider = localUserMainInfoRepositoryProvider;
    this.buildConfigProviderProvider = buildConfigProviderProvider;
    this.safeApiCallProvider = safeApiCallProvider;
  }

  // Each call resolves utilApis, localUserMainInfoRepository, buildConfigProvider and safeApiCall
  // in that order. It yields whatever the module method returns for them, with nothing kept
  // between calls.
  @Override
  public LocationRepository get() {
    return provideLocationRepositoryImpl(utilApisProvider.get(), localUserMainInfoRepositoryProvider.get(), buildConfigProviderProvider.get(), safeApiCallProvider.get());
  }

  public static LocationRepositoryInjection_ProvideLocationRepositoryImplFactory create(Provider<UtilApis> utilApisProvider, Provider<LocalUserMainInfoRepository> localUserMainInfoRepositoryProvider, Provider<IBuildConfigProvider> buildConfigProviderProvider, Provider<SafeApiCall> safeApiCallProvider) {
    return new LocationRepositoryInjection_ProvideLocationRepositoryImplFactory(utilApisProvider, localUserMainInfoRepositoryProvider, buildConfigProviderProvider, safeApiCallProvider);
  }

  // The argument order matches the module method's parameters, and the four values are forwarded
  // unchanged; a null return makes checkNotNullFromProvides throw a NullPointerException.
  public static LocationRepository provideLocationRepositoryImpl(UtilApis utilApis, LocalUserMainInfoRepository localUserMainInfoRepository, IBuildConfigProvider buildConfigProvider, SafeApiCall safeApiCall) {
    return Preconditions.checkNotNullFromProvides(LocationRepositoryInjection.INSTANCE.provideLocationRepositoryImpl(utilApis, localUserMainInfoRepository, buildConfigProvider, safeApiCall));
  }
}
