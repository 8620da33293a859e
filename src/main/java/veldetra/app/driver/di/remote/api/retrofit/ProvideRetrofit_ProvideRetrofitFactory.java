/*
 * Dagger factory for Retrofit: get() takes the OkHttpClient from its provider and hands it to
 * ProvideRetrofit.provideRetrofit, so every API created from the result sends its calls through
 * that client.
 */
package veldetra.app.driver.di.remote.api.retrofit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProvideRetrofit_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final ProvideRetrofit module;
  private final Provider<OkHttpClient> okHttpClientProvider;

  private ProvideRetrofit_ProvideRetrofitFactory(ProvideRetrofit module, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // Nothing is cached: each call resolves the client and builds another Retrofit.
    return provideRetrofit(module, okHttpClientProvider.get());
  }

  public static ProvideRetrofit_ProvideRetrofitFactory create(ProvideRetrofit module, Provider<OkHttpClient> okHttpClientProvider) {
    return new ProvideRetrofit_ProvideRetrofitFactory(module, okHttpClientProvider);
  }

  public static Retrofit provideRetrofit(ProvideRetrofit instance, OkHttpClient okHttpClient) {
    // Exceptions from building, such as Retrofit refusing an invalid base URL, leave this method,
    // and a null result throws too.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(okHttpClient));
  }
}
