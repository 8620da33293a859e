/*
 * Supplies UpdateFcmTokenUseCase to the graph through AuthModule's updateFcmTokenUseCase method,
 * fed by an AuthRepository drawn from the stored provider at each get() call.
 */
package veldetra.app.driver.di.domain.useCase.login;

import veldetra.app.domain.repository.login.AuthRepository;
import veldetra.app.domain.usecase.login.UpdateFcmTokenUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthModule_UpdateFcmTokenUseCaseFactory implements Factory<UpdateFcmTokenUseCase> {
  // This is the only dependency, and it is read lazily, so no repository is requested when the
  // factory is created.
  private final Provider<AuthRepository> authRepositoryProvider;

  private AuthModule_UpdateFcmTokenUseCaseFactory(Provider<AuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public UpdateFcmTokenUseCase get() {
    return updateFcmTokenUseCase(authRepositoryProvider.get());
  }

  public static AuthModule_UpdateFcmTokenUseCaseFactory create(Provider<AuthRepository> authRepositoryProvider) {
    return new AuthModule_UpdateFcmTokenUseCaseFactory(authRepositoryProvider);
  }

  public static UpdateFcmTokenUseCase updateFcmTokenUseCase(AuthRepository authRepository) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException
    // here instead of letting a null be injected.
    return Preconditions.checkNotNullFromProvides(AuthModule.INSTANCE.updateFcmTokenUseCase(authRepository));
  }
}
