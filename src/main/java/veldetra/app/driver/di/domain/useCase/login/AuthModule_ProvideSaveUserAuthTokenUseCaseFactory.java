/*
 * Supplies UpdateUserMainInfoUseCase to the graph from a LocalUserMainInfoRepository provider,
 * through AuthModule's provideSaveUserAuthTokenUseCase. The binding is keyed by the returned type,
 * so consumers ask for UpdateUserMainInfoUseCase whatever the method is called. get() pulls the
 * repository at call time, then the static method calls the module and rejects null.
 */
package veldetra.app.driver.di.domain.useCase.login;

import veldetra.app.domain.repository.login.LocalUserMainInfoRepository;
import veldetra.app.domain.usecase.UpdateUserMainInfoUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthModule_ProvideSaveUserAuthTokenUseCaseFactory implements Factory<UpdateUserMainInfoUseCase> {
  private final Provider<LocalUserMainInfoRepository> localUserMainInfoRepositoryProvider;

  private AuthModule_ProvideSaveUserAuthTokenUseCaseFactory(Provider<LocalUserMainInfoRepository> localUserMainInfoRepositoryProvider) {
    this.localUserMainInfoRepositoryProvider = localUserMainInfoRepositoryProvider;
  }

  @Override
  public UpdateUserMainInfoUseCase get() {
    return provideSaveUserAuthTokenUseCase(localUserMainInfoRepositoryProvider.get());
  }

  public static AuthModule_ProvideSaveUserAuthTokenUseCaseFactory create(Provider<LocalUserMainInfoRepository> localUserMainInfoRepositoryProvider) {
    return new AuthModule_ProvideSaveUserAuthTokenUseCaseFactory(localUserMainInfoRepositoryProvider);
  }

  public static UpdateUserMainInfoUseCase provideSaveUserAuthTokenUseCase(LocalUserMainInfoRepository localUserMainInfoRepository) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(AuthModule.INSTANCE.provideSaveUserAuthTokenUseCase(localUserMainInfoRepository));
  }
}
