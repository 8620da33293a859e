/*
 * Dagger factory for DisableEnableRepository. Each get() call resolves the util API and
 * SafeApiCall and passes them to DisableEnableRepositoryProviderModule's provider method. The
 * result is null-checked before it is returned.
 */
package veldetra.app.driver.di.data.repositoryImpl.util.disableEnable;

import veldetra.app.data.remote.api.util.UtilApis;
import veldetra.app.data.remote.repository_impl.util.network.SafeApiCall;
import veldetra.app.domain.repository.home.other.DisableEnableRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DisableEnableRepositoryProviderModule_ProvideDisableEnableRepositoryFactory implements Factory<DisableEnableRepository> {
  // Held as providers, so lookups happen only inside get().
  private final Provider<UtilApis> utilApisProvider;
  private final Provider<SafeApiCall> safeApiCallProvider;

  private DisableEnableRepositoryProviderModule_ProvideDisableEnableRepositoryFactory(Provider<UtilApis> utilApisProvider, Provider<SafeApiCall> safeApiCallProvider) {
    this.utilApisProvider = utilApisProvider;
    this.safeApiCallProvider = safeApiCallProvider;
  }

  // Runs the module method on each call; this factory stores no repository between calls.
  @Override
  public DisableEnableRepository get() {
    return provideDisableEnableRepository(utilApisProvider.get(), safeApiCallProvider.get());
  }

  // Stores the providers only; nothing is resolved at creation.
  public static DisableEnableRepositoryProviderModule_ProvideDisableEnableRepositoryFactory create(Provider<UtilApis> utilApisProvider, Provider<SafeApiCall> safeApiCallProvider) {
    return new DisableEnableRepositoryProviderModule_ProvideDisableEnableRepositoryFactory(utilApisProvider, safeApiCallProvider);
  }

  // A null returned by the module method causes a NullPointerException here instead of a null
  // being injected.
  public static DisableEnableRepository provideDisableEnableRepository(UtilApis utilApis, SafeApiCall safeApiCall) {
    return Preconditions.checkNotNullFromProvides(DisableEnableRepositoryProviderModule.INSTANCE.provideDisableEnableRepository(utilApis, safeApiCall));
  }
}
