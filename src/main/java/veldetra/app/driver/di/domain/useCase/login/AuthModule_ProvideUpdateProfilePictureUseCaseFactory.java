/*
 * Produces UpdateProfilePictureUseCase for injection from AuthModule's provider method, using an
 * AuthRepository taken from the stored provider. The factory is built only through create(), and
 * each get() fetches a repository reference before calling the static provide method.
 */
package veldetra.app.driver.di.domain.useCase.login;

import veldetra.app.domain.repository.login.AuthRepository;
import veldetra.app.domain.usecase.home.profile.UpdateProfilePictureUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthModule_ProvideUpdateProfilePictureUseCaseFactory implements Factory<UpdateProfilePictureUseCase> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private AuthModule_ProvideUpdateProfilePictureUseCaseFactory(Provider<AuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public UpdateProfilePictureUseCase get() {
    // The repository is read at call time, not at create(), so this factory asks for no repository
    // until a use case is requested.
    return provideUpdateProfilePictureUseCase(authRepositoryProvider.get());
  }

  public static AuthModule_ProvideUpdateProfilePictureUseCaseFactory create(Provider<AuthRepository> authRepositoryProvider) {
    return new AuthModule_ProvideUpdateProfilePictureUseCaseFactory(authRepositoryProvider);
  }

  public static UpdateProfilePictureUseCase provideUpdateProfilePictureUseCase(AuthRepository authRepository) {
    return Preconditions.checkNotNullFromProvides(AuthModule.INSTANCE.provideUpdateProfilePictureUseCase(authRepository));
  }
}
