/*
 * Dagger factory for the request interceptor: it resolves FetchUserMainInfoUseCase and passes it
 * to ProvideRetrofit.provideInterceptor, rejecting a null result.
 */
package veldetra.app.driver.di.remote.api.retrofit;

import okhttp3.Interceptor;
import veldetra.app.domain.usecase.FetchUserMainInfoUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProvideRetrofit_ProvideInterceptorFactory implements Factory<Interceptor> {
  private final ProvideRetrofit module;
  // Resolved once per get(). The interceptor calls the use case on every request, so the token it
  // sends is the one stored when the request is made, not when the interceptor was built.
  private final Provider<FetchUserMainInfoUseCase> fetchUserMainInfoUseCaseProvider;

  private ProvideRetrofit_ProvideInterceptorFactory(ProvideRetrofit module, Provider<FetchUserMainInfoUseCase> fetchUserMainInfoUseCaseProvider) {
    this.module = module;
    this.fetchUserMainInfoUseCaseProvider = fetchUserMainInfoUseCaseProvider;
  }

  @Override
  public Interceptor get() {
    return provideInterceptor(module, fetchUserMainInfoUseCaseProvider.get());
  }

  public static ProvideRetrofit_ProvideInterceptorFactory create(ProvideRetrofit module, Provider<FetchUserMainInfoUseCase> fetchUserMainInfoUseCaseProvider) {
    return new ProvideRetrofit_ProvideInterceptorFactory(module, fetchUserMainInfoUseCaseProvider);
  }

  public static Interceptor provideInterceptor(ProvideRetrofit instance, FetchUserMainInfoUseCase fetchUserMainInfoUseCase) {
    // A null interceptor stops here with an exception.
    return Preconditions.checkNotNullFromProvides(instance.provideInterceptor(fetchUserMainInfoUseCase));
  }
}
