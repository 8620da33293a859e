/*
 * Dagger factory for IFetchRemoteInfrastructureDataRepository. Each get() call resolves the util
 * API and SafeApiCall, in that order, and passes them to InfrastructureDataRepositoryModule's
 * provideFetchRemoteInfrastructureDataRepository. A null result is rejected before it is returned.
 */
package veldetra.app.driver.di.data.repositoryImpl.util.infrastructureData;

import veldetra.app.data.remote.api.util.UtilApis;
import veldetra.app.data.remote.repository_impl.util.network.SafeApiCall;
import veldetra.app.domain.repository.util.infrasructureData.IFetchRemoteInfrastructureDataRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InfrastructureDataRepositoryModule_ProvideFetchRemoteInfrastructureDataRepositoryFactory implements Factory<IFetchRemoteInfrastructureDataRepository> {
  // Provider fields defer the lookup of the API and SafeApiCall to each get() call.
  private final Provider<UtilApis> utilApisProvider;

  private final Provider<SafeApiCall> safeApiCallProvider;

  private InfrastructureDataRepositoryModule_ProvideFetchRemoteInfrastructureDataRepositoryFactory(Provider<UtilApis> utilApisProvider, Provider<SafeApiCall> safeApiCallProvider) {
    this.utilApisProvider = utilApisProvider;
    this.safeApiCallProvider = safeApiCallProvider;
  }

  // Keeps no instance, so every call resolves both providers and invokes the module method once
  // more.
  @Override
  public IFetchRemoteInfrastructureDataRepository get() {
    return provideFetchRemoteInfrastructureDataRepository(utilApisProvider.get(), safeApiCallProvider.get());
  }

  // Replaces the private constructor; the providers are stored but not yet resolved.
  public static InfrastructureDataRepositoryModule_ProvideFetchRemoteInfrastructureDataRepositoryFactory create(Provider<UtilApis> utilApisProvider, Provider<SafeApiCall> safeApiCallProvider) {
    return new InfrastructureDataRepositoryModule_ProvideFetchRemoteInfrastructureDataRepositoryFactory(utilApisProvider, safeApiCallProvider);
  }

  // Callable with values already in hand; a null from the module method raises
  // NullPointerException because a @Provides method may not return null.
  public static IFetchRemoteInfrastructureDataRepository provideFetchRemoteInfrastructureDataRepository(UtilApis utilApis, SafeApiCall safeApiCall) {
    return Preconditions.checkNotNullFromProvides(InfrastructureDataRepositoryModule.INSTANCE.provideFetchRemoteInfrastructureDataRepository(utilApis, safeApiCall));
  }
}
