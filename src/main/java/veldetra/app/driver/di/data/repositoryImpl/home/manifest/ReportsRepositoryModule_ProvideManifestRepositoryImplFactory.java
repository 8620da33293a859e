/*
 * Dagger factory for IManifestRepository. It resolves the manifest API and SafeApiCall on each
 * get() call and passes them to provideManifestRepositoryImpl on the module object named
 * ReportsRepositoryModule. The result is null-checked before it is returned.
 */
package veldetra.app.driver.di.data.repositoryImpl.home.manifest;

import veldetra.app.data.remote.api.home.manifest.ManifestApis;
import veldetra.app.data.remote.repository_impl.util.network.SafeApiCall;
import veldetra.app.domain.repository.home.manifest.IManifestRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReportsRepositoryModule_ProvideManifestRepositoryImplFactory implements Factory<IManifestRepository> {
  private final Provider<ManifestApis> manifestApisProvider;
  private final Provider<SafeApiCall> safeApiCallProvider;

  private ReportsRepositoryModule_ProvideManifestRepositoryImplFactory(Provider<ManifestApis> manifestApisProvider, Provider<SafeApiCall> safeApiCallProvider) {
    this.manifestApisProvider = manifestApisProvider;
    this.safeApiCallProvider = safeApiCallProvider;
  }

  // Builds a new repository through the module on every call, since this factory keeps no
  // instance.
  @Override
  public IManifestRepository get() {
    return provideManifestRepositoryImpl(manifestApisProvider.get(), safeApiCallProvider.get());
  }

  // Stores the two providers without resolving them; they are first resolved in get().
  public static ReportsRepositoryModule_ProvideManifestRepositoryImplFactory create(Provider<ManifestApis> manifestApisProvider, Provider<SafeApiCall> safeApiCallProvider) {
    return new ReportsRepositoryModule_ProvideManifestRepositoryImplFactory(manifestApisProvider, safeApiCallProvider);
  }

  // Fails with NullPointerException if the module method returns null.
  public static IManifestRepository provideManifestRepositoryImpl(ManifestApis manifestApis, SafeApiCall safeApiCall) {
    return Preconditions.checkNotNullFromProvides(ReportsRepositoryModule.INSTANCE.provideManifestRepositoryImpl(manifestApis, safeApiCall));
  }
}
