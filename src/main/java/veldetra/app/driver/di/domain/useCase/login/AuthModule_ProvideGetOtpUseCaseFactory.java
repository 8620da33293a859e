/*
 * Supplies GetOtpUseCase from an AuthRepository through AuthModule.INSTANCE. get() resolves the
 * repository and routes it through the static provide method, where a null result from the module
 * becomes a NullPointerException.
 */
package veldetra.app.driver.di.domain.useCase.login;

import veldetra.app.domain.repository.login.AuthRepository;
import veldetra.app.domain.usecase.login.GetOtpUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthModule_ProvideGetOtpUseCaseFactory implements Factory<GetOtpUseCase> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private AuthModule_ProvideGetOtpUseCaseFactory(Provider<AuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  // No instance is kept between calls, so each call yields a fresh module result.
  @Override
  public GetOtpUseCase get() {
    return provideGetOtpUseCase(authRepositoryProvider.get());
  }

  public static AuthModule_ProvideGetOtpUseCaseFactory create(Provider<AuthRepository> authRepositoryProvider) {
    return new AuthModule_ProvideGetOtpUseCaseFactory(authRepositoryProvider);
  }

  public static GetOtpUseCase provideGetOtpUseCase(AuthRepository authRepository) {
    return Preconditions.checkNotNullFromProvides(AuthModule.INSTANCE.provideGetOtpUseCase(authRepository));
  }
}
