/*
 * Creates VerifyUserNameAndPasswordUseCase objects for injection by combining an AuthRepository
 * provider with AuthModule's matching provider method. Construction is private, so instances come
 * only from create(). get() then reads the repository and routes it through the static method,
 * which performs the module call and the null check.
 */
package veldetra.app.driver.di.domain.useCase.login;

import veldetra.app.domain.repository.login.AuthRepository;
import veldetra.app.domain.usecase.login.VerifyUserNameAndPasswordUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthModule_ProvideVerifyUserNameAndPasswordUseCaseFactory implements Factory<VerifyUserNameAndPasswordUseCase> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private AuthModule_ProvideVerifyUserNameAndPasswordUseCaseFactory(Provider<AuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public VerifyUserNameAndPasswordUseCase get() {
    // A new module call happens on every get(). This class holds only the provider, never a built
    // use case.
    return provideVerifyUserNameAndPasswordUseCase(authRepositoryProvider.get());
  }

  public static AuthModule_ProvideVerifyUserNameAndPasswordUseCaseFactory create(Provider<AuthRepository> authRepositoryProvider) {
    return new AuthModule_ProvideVerifyUserNameAndPasswordUseCaseFactory(authRepositoryProvider);
  }

  public static VerifyUserNameAndPasswordUseCase provideVerifyUserNameAndPasswordUseCase(AuthRepository authRepository) {
    return Preconditions.checkNotNullFromProvides(AuthModule.INSTANCE.provideVerifyUserNameAndPasswordUseCase(authRepository));
  }
}
