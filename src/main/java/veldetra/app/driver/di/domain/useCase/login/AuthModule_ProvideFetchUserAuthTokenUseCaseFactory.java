/*
 * Supplies FetchUserMainInfoUseCase from the locally stored user info repository through
 * AuthModule.INSTANCE.provideFetchUserAuthTokenUseCase. get() resolves the repository and calls
 * the static provide method, which forwards it to the module and throws a NullPointerException if
 * the module returns null.
 */
package veldetra.app.driver.di.domain.useCase.login;

import veldetra.app.domain.repository.login.LocalUserMainInfoRepository;
import veldetra.app.domain.usecase.FetchUserMainInfoUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthModule_ProvideFetchUserAuthTokenUseCaseFactory implements Factory<FetchUserMainInfoUseCase> {
  // Resolved again on each get(); no repository reference is kept between calls.
  private final Provider<LocalUserMainInfoRepository> localUserMainInfoRepositoryProvider;

  private AuthModule_ProvideFetchUserAuthTokenUseCaseFactory(Provider<LocalUserMainInfoRepository> localUserMainInfoRepositoryProvider) {
    this.localUserMainInfoRepositoryProvider = localUserMainInfoRepositoryProvider;
  }

  @Override
  public FetchUserMainInfoUseCase get() {
    return provideFetchUserAuthTokenUseCase(localUserMainInfoRepositoryProvider.get());
  }

  public static AuthModule_ProvideFetchUserAuthTokenUseCaseFactory create(Provider<LocalUserMainInfoRepository> localUserMainInfoRepositoryProvider) {
    return new AuthModule_ProvideFetchUserAuthTokenUseCaseFactory(localUserMainInfoRepositoryProvider);
  }

  // The returned type is FetchUserMainInfoUseCase, so injection sites request that type whatever
  // the method is called.
  public static FetchUserMainInfoUseCase provideFetchUserAuthTokenUseCase(LocalUserMainInfoRepository localUserMainInfoRepository) {
    return Preconditions.checkNotNullFromProvides(AuthModule.INSTANCE.provideFetchUserAuthTokenUseCase(localUserMainInfoRepository));
  }
}
