/*
 * Supplies LogOutUseCase, built from an AuthRepository and an UpdateUserMainInfoUseCase through
 * AuthModule.INSTANCE. create() stores both providers. Each get() resolves the repository first
 * and the update use case second, in argument order, and passes both to the static provide method,
 * which rejects a null result.
 */
package veldetra.app.driver.di.domain.useCase.login;

import veldetra.app.domain.repository.login.AuthRepository;
import veldetra.app.domain.usecase.UpdateUserMainInfoUseCase;
import veldetra.app.domain.usecase.home.profile.LogOutUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthModule_ProvideLogOutUseCaseFactory implements Factory<LogOutUseCase> {
  private final Provider<AuthRepository> authRepositoryProvider;
  // This dependency is a use case rather than a repository, so its own binding must resolve before
  // a LogOutUseCase can be built.
  private final Provider<UpdateUserMainInfoUseCase> updateUserMainInfoUseCaseProvider;

  private AuthModule_ProvideLogOutUseCaseFactory(Provider<AuthRepository> authRepositoryProvider, Provider<UpdateUserMainInfoUseCase> updateUserMainInfoUseCaseProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.updateUserMainInfoUseCaseProvider = updateUserMainInfoUseCaseProvider;
  }

  @Override
  public LogOutUseCase get() {
    return provideLogOutUseCase(authRepositoryProvider.get(), updateUserMainInfoUseCaseProvider.get());
  }

  public static AuthModule_ProvideLogOutUseCaseFactory create(Provider<AuthRepository> authRepositoryProvider, Provider<UpdateUserMainInfoUseCase> updateUserMainInfoUseCaseProvider) {
    return new AuthModule_ProvideLogOutUseCaseFactory(authRepositoryProvider, updateUserMainInfoUseCaseProvider);
  }

  // The argument order matches the module method: repository first, then the update use case.
  public static LogOutUseCase provideLogOutUseCase(AuthRepository authRepository, UpdateUserMainInfoUseCase updateUserMainInfoUseCase) {
    return Preconditions.checkNotNullFromProvides(AuthModule.INSTANCE.provideLogOutUseCase(authRepository, updateUserMainInfoUseCase));
  }
}
