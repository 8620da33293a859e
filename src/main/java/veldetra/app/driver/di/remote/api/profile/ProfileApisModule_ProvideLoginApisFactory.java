/*
 * Dagger factory for the ProfileApis binding: get() passes a Retrofit from its provider to
 * ProfileApisModule.provideLoginApis, whose result is typed ProfileApis.
 */
package veldetra.app.driver.di.remote.api.profile;

import retrofit2.Retrofit;
import veldetra.app.data.remote.api.profile.ProfileApis;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProfileApisModule_ProvideLoginApisFactory implements Factory<ProfileApis> {
  private final ProfileApisModule module;
  private final Provider<Retrofit> retrofitProvider;

  private ProfileApisModule_ProvideLoginApisFactory(ProfileApisModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProfileApis get() {
    // Retrofit is taken from the provider again on every call, and no instance is kept here.
    return provideLoginApis(module, retrofitProvider.get());
  }

  public static ProfileApisModule_ProvideLoginApisFactory create(ProfileApisModule module, Provider<Retrofit> retrofitProvider) {
    return new ProfileApisModule_ProvideLoginApisFactory(module, retrofitProvider);
  }

  public static ProfileApis provideLoginApis(ProfileApisModule instance, Retrofit retrofit) {
    // Throws at this point if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideLoginApis(retrofit));
  }
}
