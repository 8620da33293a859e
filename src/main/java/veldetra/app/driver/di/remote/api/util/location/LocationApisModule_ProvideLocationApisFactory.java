/*
 * Supplies a UtilApis to dependency injection by handing a Retrofit instance to the module's
 * provideLocationApis method. Instances are built only through create, and get delegates to the
 * static method.
 */
package veldetra.app.driver.di.remote.api.util.location;

import veldetra.app.data.remote.api.util.UtilApis;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class LocationApisModule_ProvideLocationApisFactory implements Factory<UtilApis> {
  private final LocationApisModule module;

  private final Provider<Retrofit> retrofitProvider;

  private LocationApisModule_ProvideLocationApisFactory(LocationApisModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UtilApis get() {
    // The Retrofit is fetched from its provider on every call and nothing is cached here, so each
    // get asks the module again.
    return provideLocationApis(module, retrofitProvider.get());
  }

  public static LocationApisModule_ProvideLocationApisFactory create(LocationApisModule module,
      Provider<Retrofit> retrofitProvider) {
    return new LocationApisModule_ProvideLocationApisFactory(module, retrofitProvider);
  }

  public static UtilApis provideLocationApis(LocationApisModule instance, Retrofit retrofit) {
    // A null result from the module is rejected with an exception instead of being passed on.
    return Preconditions.checkNotNullFromProvides(instance.provideLocationApis(retrofit));
  }
}
