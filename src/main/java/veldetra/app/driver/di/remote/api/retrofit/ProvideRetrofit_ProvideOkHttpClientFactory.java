/*
 * Dagger factory for the OkHttpClient: get() resolves a context, the interceptor and the
 * authenticator in that order and passes all three to ProvideRetrofit.provideOkHttpClient.
 */
package veldetra.app.driver.di.remote.api.retrofit;

import android.content.Context;
import okhttp3.Authenticator;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProvideRetrofit_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final ProvideRetrofit module;
  private final Provider<Context> contextProvider;
  // The client is built from these two: through them it attaches the stored bearer token to
  // requests and answers 401 responses.
  private final Provider<Interceptor> interceptorProvider;
  private final Provider<Authenticator> authenticatorProvider;

  private ProvideRetrofit_ProvideOkHttpClientFactory(ProvideRetrofit module, Provider<Context> contextProvider, Provider<Interceptor> interceptorProvider, Provider<Authenticator> authenticatorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.interceptorProvider = interceptorProvider;
    this.authenticatorProvider = authenticatorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Each get() resolves all three providers and builds a new client; whether one client is
    // shared depends on the caller, not on this class.
    return provideOkHttpClient(module, contextProvider.get(), interceptorProvider.get(), authenticatorProvider.get());
  }

  public static ProvideRetrofit_ProvideOkHttpClientFactory create(ProvideRetrofit module, Provider<Context> contextProvider, Provider<Interceptor> interceptorProvider, Provider<Authenticator> authenticatorProvider) {
    return new ProvideRetrofit_ProvideOkHttpClientFactory(module, contextProvider, interceptorProvider, authenticatorProvider);
  }

  public static OkHttpClient provideOkHttpClient(ProvideRetrofit instance, Context context, Interceptor interceptor, Authenticator authenticator) {
    // Rejects a null client with an exception.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(context, interceptor, authenticator));
  }
}
