/*
 * Builds ProfileVm objects from nine dependency providers. create stores the providers in a new
 * factory without calling them. Each later get call asks every provider for one value and hands
 * the nine values to newInstance, which calls the ProfileVm constructor. The factory's only state
 * is those providers, so each get returns a new ProfileVm; whether its dependencies are shared
 * between calls depends on how each provider was bound.
 */
package veldetra.app.presentation.screens.main.profile.profile.viewModel;

import veldetra.app.domain.repository.util.IBuildConfigProvider;
import veldetra.app.domain.usecase.FetchUserMainInfoUseCase;
import veldetra.app.domain.usecase.UpdateUserMainInfoUseCase;
import veldetra.app.domain.usecase.home.other.DisableEnableUserUseCase;
import veldetra.app.domain.usecase.home.profile.LogOutUseCase;
import veldetra.app.domain.usecase.home.profile.UpdateProfilePictureUseCase;
import veldetra.app.domain.usecase.login.RefreshTokenUseCase;
import veldetra.app.presentation.util.exception.ErrorMessageMapper;
import veldetra.app.presentation.util.string.FetchStringResource;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Implementing Factory lets this object stand wherever a Provider of ProfileVm is expected, so the
 * view model is built only on demand.
 */
public final class ProfileVm_Factory implements Factory<ProfileVm> {
  /**
   * Each of these nine fields is final and set once in the constructor. None is queried until get
   * runs, so building the factory never resolves a dependency.
   */
  private final Provider<UpdateProfilePictureUseCase> updateProfilePictureUseCaseProvider;

  private final Provider<FetchUserMainInfoUseCase> fetchUserMainInfoUseCaseProvider;

  private final Provider<IBuildConfigProvider> buildConfigProvider;

  private final Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider;

  private final Provider<UpdateUserMainInfoUseCase> updateUserMainInfoUseCaseProvider;

  private final Provider<DisableEnableUserUseCase> disableEnableUserUseCaseProvider;

  private final Provider<LogOutUseCase> logOutUseCaseProvider;

  private final Provider<FetchStringResource> fetchStringResourceProvider;

  private final Provider<ErrorMessageMapper> errorMessageMapperProvider;

  /**
   * Private, so new factories are made only through create. It stores the providers and calls none
   * of them.
   */
  private ProfileVm_Factory(Provider<UpdateProfilePictureUseCase> updateProfilePictureUseCaseProvider,
      Provider<FetchUserMainInfoUseCase> fetchUserMainInfoUseCaseProvider,
      Provider<IBuildConfigProvider> buildConfigProvider,
      Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      Provider<UpdateUserMainInfoUseCase> updateUserMainInfoUseCaseProvider,
      Provider<DisableEnableUserUseCase> disableEnableUserUseCaseProvider,
      Provider<LogOutUseCase> logOutUseCaseProvider,
      Provider<FetchStringResource> fetchStringResourceProvider,
      Provider<ErrorMessageMapper> errorMessageMapperProvider) {
    this.updateProfilePictureUseCaseProvider = updateProfilePictureUseCaseProvider;
    this.fetchUserMainInfoUseCaseProvider = fetchUserMainInfoUseCaseProvider;
    this.buildConfigProvider = buildConfigProvider;
    this.refreshTokenUseCaseProvider = refreshTokenUseCaseProvider;
    this.updateUserMainInfoUseCaseProvider = updateUserMainInfoUseCaseProvider;
    this.disableEnableUserUseCaseProvider = disableEnableUserUseCaseProvider;
    this.logOutUseCaseProvider = logOutUseCaseProvider;
    this.fetchStringResourceProvider = fetchStringResourceProvider;
    this.errorMessageMapperProvider = errorMessageMapperProvider;
  }

  @Override
  public ProfileVm get() {
    // The arguments are resolved left to right in the ProfileVm constructor's parameter order. All
    // nine types differ, so a reordered call fails to compile instead of passing a dependency to
    // the wrong parameter. If any provider throws, the call stops before a ProfileVm exists.
    return newInstance(updateProfilePictureUseCaseProvider.get(), fetchUserMainInfoUseCaseProvider.get(), buildConfigProvider.get(), refreshTokenUseCaseProvider.get(), updateUserMainInfoUseCaseProvider.get(), disableEnableUserUseCaseProvider.get(), logOutUseCaseProvider.get(), fetchStringResourceProvider.get(), errorMessageMapperProvider.get());
  }

  /**
   * Returns a new factory on each call, not a cached one, because each instance depends on the
   * providers passed in.
   */
  public static ProfileVm_Factory create(
      Provider<UpdateProfilePictureUseCase> updateProfilePictureUseCaseProvider,
      Provider<FetchUserMainInfoUseCase> fetchUserMainInfoUseCaseProvider,
      Provider<IBuildConfigProvider> buildConfigProvider,
      Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      Provider<UpdateUserMainInfoUseCase> updateUserMainInfoUseCaseProvider,
      Provider<DisableEnableUserUseCase> disableEnableUserUseCaseProvider,
      Provider<LogOutUseCase> logOutUseCaseProvider,
      Provider<FetchStringResource> fetchStringResourceProvider,
      Provider<ErrorMessageMapper> errorMessageMapperProvider) {
    return new ProfileVm_Factory(updateProfilePictureUseCaseProvider, fetchUserMainInfoUseCaseProvider, buildConfigProvider, refreshTokenUseCaseProvider, updateUserMainInfoUseCaseProvider, disableEnableUserUseCaseProvider, logOutUseCaseProvider, fetchStringResourceProvider, errorMessageMapperProvider);
  }

  /**
   * Builds a ProfileVm directly from dependencies that are already resolved, with no providers
   * involved. get goes through here, so the constructor call exists in one place.
   */
  public static ProfileVm newInstance(UpdateProfilePictureUseCase updateProfilePictureUseCase,
      FetchUserMainInfoUseCase fetchUserMainInfoUseCase, IBuildConfigProvider buildConfigProvider,
      RefreshTokenUseCase refreshTokenUseCase,
      UpdateUserMainInfoUseCase updateUserMainInfoUseCase,
      DisableEnableUserUseCase disableEnableUserUseCase, LogOutUseCase logOutUseCase,
      FetchStringResource fetchStringResource, ErrorMessageMapper errorMessageMapper) {
    return new ProfileVm(updateProfilePictureUseCase, fetchUserMainInfoUseCase, buildConfigProvider, refreshTokenUseCase, updateUserMainInfoUseCase, disableEnableUserUseCase, logOutUseCase, fetchStringResource, errorMessageMapper);
  }
}
