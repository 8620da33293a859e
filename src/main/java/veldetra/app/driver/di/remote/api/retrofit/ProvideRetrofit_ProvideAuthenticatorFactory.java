/*
 * Dagger factory that builds the OkHttp Authenticator through ProvideRetrofit. It resolves the
 * update use case and the context to instances, but hands on the AuthRepository provider itself,
 * so the repository is reached only when the authenticator handles a 401.
 */
package veldetra.app.driver.di.remote.api.retrofit;

import android.content.Context;
import okhttp3.Authenticator;
import veldetra.app.domain.repository.login.AuthRepository;
import veldetra.app.domain.usecase.UpdateUserMainInfoUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProvideRetrofit_ProvideAuthenticatorFactory implements Factory<Authenticator> {
  private final ProvideRetrofit module;
  private final Provider<UpdateUserMainInfoUseCase> updateUserMainInfoUseCaseProvider;
  // Passed on unresolved, so building the authenticator never creates an AuthRepository; the
  // lookup happens at the authenticator's authRepository.get() call.
  private final Provider<AuthRepository> authRepositoryProvider;
  private final Provider<Context> contextProvider;

  private ProvideRetrofit_ProvideAuthenticatorFactory(ProvideRetrofit module, Provider<UpdateUserMainInfoUseCase> updateUserMainInfoUseCaseProvider, Provider<AuthRepository> authRepositoryProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.updateUserMainInfoUseCaseProvider = updateUserMainInfoUseCaseProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public Authenticator get() {
    // Resolves the use case and the context now but leaves the repository for later; each get()
    // makes a new authenticator.
    return provideAuthenticator(module, updateUserMainInfoUseCaseProvider.get(), authRepositoryProvider, contextProvider.get());
  }

  public static ProvideRetrofit_ProvideAuthenticatorFactory create(ProvideRetrofit module, Provider<UpdateUserMainInfoUseCase> updateUserMainInfoUseCaseProvider, Provider<AuthRepository> authRepositoryProvider, Provider<Context> contextProvider) {
    return new ProvideRetrofit_ProvideAuthenticatorFactory(module, updateUserMainInfoUseCaseProvider, authRepositoryProvider, contextProvider);
  }

  // Accepts a javax.inject.Provider, which the Dagger provider field satisfies, and rejects a null
  // result.
  public static Authenticator provideAuthenticator(ProvideRetrofit instance, UpdateUserMainInfoUseCase updateUserMainInfoUseCase, javax.inject.Provider<AuthRepository> authRepository, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthenticator(updateUserMainInfoUseCase, authRepository, context));
  }
}
