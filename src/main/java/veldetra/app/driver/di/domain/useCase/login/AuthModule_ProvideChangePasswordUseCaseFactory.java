/*
 * Supplies ChangePasswordUseCase from an AuthRepository through AuthModule.INSTANCE. get()
 * resolves the repository and calls the static provide method, which forwards it to the module and
 * rejects a null result.
 */
package veldetra.app.driver.di.domain.useCase.login;

import veldetra.app.domain.repository.login.AuthRepository;
import veldetra.app.domain.usecase.home.profile.ChangePasswordUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthModule_ProvideChangePasswordUseCaseFactory implements Factory<ChangePasswordUseCase> {
  // The same AuthRepository type also feeds the OTP and log-out use cases in this package.
  private final Provider<AuthRepository> authRepositoryProvider;

  private AuthModule_ProvideChangePasswordUseCaseFactory(Provider<AuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public ChangePasswordUseCase get() {
    return provideChangePasswordUseCase(authRepositoryProvider.get());
  }

  public static AuthModule_ProvideChangePasswordUseCaseFactory create(Provider<AuthRepository> authRepositoryProvider) {
    return new AuthModule_ProvideChangePasswordUseCaseFactory(authRepositoryProvider);
  }

  // Callable directly when an AuthRepository is already at hand.
  public static ChangePasswordUseCase provideChangePasswordUseCase(AuthRepository authRepository) {
    return Preconditions.checkNotNullFromProvides(AuthModule.INSTANCE.provideChangePasswordUseCase(authRepository));
  }
}
