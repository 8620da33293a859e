/*
 * Dagger factory for the AuthApis binding: get() feeds the current Retrofit from its provider into
 * LoginApisModule.provideLoginApis.
 */
package veldetra.app.driver.di.remote.api.login;

import retrofit2.Retrofit;
import veldetra.app.data.remote.api.login.AuthApis;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoginApisModule_ProvideLoginApisFactory implements Factory<AuthApis> {
  // Supplied through create(); the factory calls its provideLoginApis on every get().
  private final LoginApisModule module;
  private final Provider<Retrofit> retrofitProvider;

  private LoginApisModule_ProvideLoginApisFactory(LoginApisModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AuthApis get() {
    return provideLoginApis(module, retrofitProvider.get());
  }

  public static LoginApisModule_ProvideLoginApisFactory create(LoginApisModule module, Provider<Retrofit> retrofitProvider) {
    return new LoginApisModule_ProvideLoginApisFactory(module, retrofitProvider);
  }

  public static AuthApis provideLoginApis(LoginApisModule instance, Retrofit retrofit) {
    // A null from the module becomes an exception here instead of a null AuthApis binding.
    return Preconditions.checkNotNullFromProvides(instance.provideLoginApis(retrofit));
  }
}
