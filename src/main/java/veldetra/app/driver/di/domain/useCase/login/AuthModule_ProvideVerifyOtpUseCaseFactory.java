/*
 * Supplies VerifyOtpUseCase to the Dagger graph: get() asks the AuthRepository provider for a
 * repository and passes it to provideVerifyOtpUseCase, which calls AuthModule.INSTANCE and checks
 * the result for null.
 */
package veldetra.app.driver.di.domain.useCase.login;

import veldetra.app.domain.repository.login.AuthRepository;
import veldetra.app.domain.usecase.login.VerifyOtpUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthModule_ProvideVerifyOtpUseCaseFactory implements Factory<VerifyOtpUseCase> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private AuthModule_ProvideVerifyOtpUseCaseFactory(Provider<AuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public VerifyOtpUseCase get() {
    return provideVerifyOtpUseCase(authRepositoryProvider.get());
  }

  public static AuthModule_ProvideVerifyOtpUseCaseFactory create(Provider<AuthRepository> authRepositoryProvider) {
    return new AuthModule_ProvideVerifyOtpUseCaseFactory(authRepositoryProvider);
  }

  // Static, so component code that already holds an AuthRepository can call it directly and skip
  // the factory object.
  public static VerifyOtpUseCase provideVerifyOtpUseCase(AuthRepository authRepository) {
    return Preconditions.checkNotNullFromProvides(AuthModule.INSTANCE.provideVerifyOtpUseCase(authRepository));
  }
}
