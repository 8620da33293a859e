/*
 * Builds RefreshTokenUseCase instances for the Dagger graph from an AuthRepository provider.
 * create() stores the provider, get() reads one repository from it and passes it to the static
 * method, which delegates to AuthModule.INSTANCE and fails on a null result.
 */
package veldetra.app.driver.di.domain.useCase.login;

import veldetra.app.domain.repository.login.AuthRepository;
import veldetra.app.domain.usecase.login.RefreshTokenUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthModule_ProvideRefreshTokenUseCaseFactory implements Factory<RefreshTokenUseCase> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private AuthModule_ProvideRefreshTokenUseCaseFactory(Provider<AuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public RefreshTokenUseCase get() {
    // No instance is cached here, so each call runs the module method again. Any reuse of one
    // instance comes from how the component wraps this factory.
    return provideRefreshTokenUseCase(authRepositoryProvider.get());
  }

  public static AuthModule_ProvideRefreshTokenUseCaseFactory create(Provider<AuthRepository> authRepositoryProvider) {
    return new AuthModule_ProvideRefreshTokenUseCaseFactory(authRepositoryProvider);
  }

  public static RefreshTokenUseCase provideRefreshTokenUseCase(AuthRepository authRepository) {
    return Preconditions.checkNotNullFromProvides(AuthModule.INSTANCE.provideRefreshTokenUseCase(authRepository));
  }
}
