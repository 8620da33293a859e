/*
 * Dagger factory for CheckAppVersionRepository, built from four dependencies: the util API, the
 * build-config provider, the user-main-info use case and SafeApiCall. get() resolves them in that
 * order and passes them to provideCheckAppVersionRepository on the lower-case-named module object.
 * It then rejects a null result. The providers are not touched until get() runs.
 */
package veldetra.app.driver.di.data.repositoryImpl.util.checkVersion;

import veldetra.app.data.remote.api.util.UtilApis;
import veldetra.app.data.remote.repository_impl.util.network.SafeApiCall;
import veldetra.app.domain.repository.util.CheckAppVersionRepository;
import veldetra.app.domain.repository.util.IBuildConfigProvider;
import veldetra.app.domain.usecase.FetchUserMainInfoUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class checkVersionRepositoryProviderModule_ProvideCheckAppVersionRepositoryFactory implements Factory<CheckAppVersionRepository> {
  private final Provider<UtilApis> utilApisProvider;
  // The doubled Provider in the name comes from wrapping an IBuildConfigProvider dependency in a
  // Provider.
  private final Provider<IBuildConfigProvider> iBuildConfigProviderProvider;
  private final Provider<FetchUserMainInfoUseCase> fetchUserMainInfoUseCaseProvider;
  private final Provider<SafeApiCall> safeApiCallProvider;

  private checkVersionRepositoryProviderModule_ProvideCheckAppVersionRepositoryFactory(Provider<UtilApis> utilApisProvider, Provider<IBuildConfigProvider> iBuildConfigProviderProvider, Provider<FetchUserMainInfoUseCase> fetchUserMainInfoUseCaseProvider, Provider<SafeApiCall> safeApiCallProvider) {
    this.utilApisProvider = utilApisProvider;
    this.iBuildConfigProviderProvider = iBuildConfigProviderProvider;
    this.fetchUserMainInfoUseCaseProvider = fetchUserMainInfoUseCaseProvider;
    this.safeApiCallProvider = safeApiCallProvider;
  }

  // Every call resolves all four providers and invokes the module again; nothing is cached in this
  // class, so reuse must come from the scoping around it.
  @Override
  public CheckAppVersionRepository get() {
    return provideCheckAppVersionRepository(utilApisProvider.get(), iBuildConfigProviderProvider.get(), fetchUserMainInfoUseCaseProvider.get(), safeApiCallProvider.get());
  }

  // Static creator for the private constructor; it stores the providers without calling any of
  // them.
  public static checkVersionRepositoryProviderModule_ProvideCheckAppVersionRepositoryFactory create(Provider<UtilApis> utilApisProvider, Provider<IBuildConfigProvider> iBuildConfigProviderProvider, Provider<FetchUserMainInfoUseCase> fetchUserMainInfoUseCaseProvider, Provider<SafeApiCall> safeApiCallProvider) {
    return new checkVersionRepositoryProviderModule_ProvideCheckAppVersionRepositoryFactory(utilApisProvider, iBuildConfigProviderProvider, fetchUserMainInfoUseCaseProvider, safeApiCallProvider);
  }

  // Usable directly with values already in hand; checkNotNullFromProvides throws
  // NullPointerException when the module method returns null, since a @Provides result may not be
  // null.
  public static CheckAppVersionRepository provideCheckAppVersionRepository(UtilApis utilApis, IBuildConfigProvider iBuildConfigProvider, FetchUserMainInfoUseCase fetchUserMainInfoUseCase, SafeApiCall safeApiCall) {
    return Preconditions.checkNotNullFromProvides(checkVersionRepositoryProviderModule.INSTANCE.provideCheckAppVersionRepository(utilApis, iBuildConfigProvider, fetchUserMainInfoUseCase, safeApiCall));
  }
}
