/*
 * Dagger factory for ManifestApis: get() resolves the Retrofit provider and passes the result,
 * with the stored module instance, to ManifestApisModule.provideManifestApis.
 */
package veldetra.app.driver.di.remote.api.home.manifest;

import retrofit2.Retrofit;
import veldetra.app.data.remote.api.home.manifest.ManifestApis;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ManifestApisModule_ProvideManifestApisFactory implements Factory<ManifestApis> {
  // The module object whose provideManifestApis builds the value; create() receives it from the
  // caller.
  private final ManifestApisModule module;
  private final Provider<Retrofit> retrofitProvider;

  private ManifestApisModule_ProvideManifestApisFactory(ManifestApisModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ManifestApis get() {
    return provideManifestApis(module, retrofitProvider.get());
  }

  public static ManifestApisModule_ProvideManifestApisFactory create(ManifestApisModule module, Provider<Retrofit> retrofitProvider) {
    return new ManifestApisModule_ProvideManifestApisFactory(module, retrofitProvider);
  }

  public static ManifestApis provideManifestApis(ManifestApisModule instance, Retrofit retrofit) {
    // Throws instead of returning if the module method yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideManifestApis(retrofit));
  }
}
