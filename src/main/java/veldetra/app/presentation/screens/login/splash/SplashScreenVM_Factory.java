/*
 * Builds SplashScreenVM instances for Dagger from thirteen dependencies: a Context, a build-config
 * accessor, an error-message mapper, a string-resource fetcher and nine use cases. Each dependency
 * is held as an unresolved Provider, set once when create calls the private constructor. get
 * resolves every provider on each call and hands the results to newInstance. newInstance forwards
 * them by position to the SplashScreenVM constructor. create, the constructor, get and newInstance
 * all use the same parameter order.
 */
package veldetra.app.presentation.screens.login.splash;

import android.content.Context;

import veldetra.app.domain.repository.util.IBuildConfigProvider;
import veldetra.app.domain.usecase.FetchUserMainInfoUseCase;
import veldetra.app.domain.usecase.UpdateUserMainInfoUseCase;
import veldetra.app.domain.usecase.home.consignments.UpdateNegativeStatusesUseCase;
import veldetra.app.domain.usecase.home.consignments.consignmentDetail.FetchStatusListUseCase;
import veldetra.app.domain.usecase.login.RefreshTokenUseCase;
import veldetra.app.domain.usecase.login.UpdateFcmTokenUseCase;
import veldetra.app.domain.usecase.util.CheckAppVersionUseCase;
import veldetra.app.domain.usecase.util.infrastructureData.FetchInfrastructureRemoteDataUseCase;
import veldetra.app.domain.usecase.util.infrastructureData.InsertInfrastructureLocalDataUseCase;
import veldetra.app.presentation.util.exception.ErrorMessageMapper;
import veldetra.app.presentation.util.string.FetchStringResource;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SplashScreenVM_Factory implements Factory<SplashScreenVM> {
  /**
   * Supplies the Context passed as the first constructor argument. It is held only as a provider,
   * so no Context is fetched until a view model is built.
   */
  private final Provider<Context> applicationContextProvider;

  private final Provider<FetchUserMainInfoUseCase> fetchUserMainInfoUseCaseProvider;

  private final Provider<UpdateUserMainInfoUseCase> updateUserMainInfoUseCaseProvider;

  private final Provider<UpdateFcmTokenUseCase> updateFcmTokenUseCaseProvider;

  private final Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider;

  private final Provider<CheckAppVersionUseCase> checkAppVersionUseCaseProvider;

  /**
   * Unlike its neighbours, this name lacks a use-case-style suffix, but it is still a Dagger
   * Provider. Its get yields the IBuildConfigProvider instance handed to the view model as the
   * seventh argument.
   */
  private final Provider<IBuildConfigProvider> buildConfigProvider;

  private final Provider<FetchInfrastructureRemoteDataUseCase> fetchInfrastructureRemoteDataUseCaseProvider;

  private final Provider<InsertInfrastructureLocalDataUseCase> insertInfrastructureLocalDataUseCaseProvider;

  private final Provider<FetchStatusListUseCase> fetchStatusListUseCaseProvider;

  private final Provider<ErrorMessageMapper> errorMessageMapperProvider;

  private final Provider<UpdateNegativeStatusesUseCase> updateNegativeStatusesUseCaseProvider;

  private final Provider<FetchStringResource> fetchStringResourceProvider;

  /**
   * Private, so create is the only entry point. It only stores the thirteen references and calls
   * none of them, so building the factory creates no dependencies.
   */
  private SplashScreenVM_Factory(Provider<Context> applicationContextProvider,
      Provider<FetchUserMainInfoUseCase> fetchUserMainInfoUseCaseProvider,
      Provider<UpdateUserMainInfoUseCase> updateUserMainInfoUseCaseProvider,
      Provider<UpdateFcmTokenUseCase> updateFcmTokenUseCaseProvider,
      Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      Provider<CheckAppVersionUseCase> checkAppVersionUseCaseProvider,
      Provider<IBuildConfigProvider> buildConfigProvider,
      Provider<FetchInfrastructureRemoteDataUseCase> fetchInfrastructureRemoteDataUseCaseProvider,
      Provider<InsertInfrastructureLocalDataUseCase> insertInfrastructureLocalDataUseCaseProvider,
      Provider<FetchStatusListUseCase> fetchStatusListUseCaseProvider,
      Provider<ErrorMessageMapper> errorMessageMapperProvider,
      Provider<UpdateNegativeStatusesUseCase> updateNegativeStatusesUseCaseProvider,
      Provider<FetchStringResource> fetchStringResourceProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.fetchUserMainInfoUseCaseProvider = fetchUserMainInfoUseCaseProvider;
    this.updateUserMainInfoUseCaseProvider = updateUserMainInfoUseCaseProvider;
    this.updateFcmTokenUseCaseProvider = updateFcmTokenUseCaseProvider;
    this.refreshTokenUseCaseProvider = refreshTokenUseCaseProvider;
    this.checkAppVersionUseCaseProvider = checkAppVersionUseCaseProvider;
    this.buildConfigProvider = buildConfigProvider;
    this.fetchInfrastructureRemoteDataUseCaseProvider = fetchInfrastructureRemoteDataUseCaseProvider;
    this.insertInfrastructureLocalDataUseCaseProvider = insertInfrastructureLocalDataUseCaseProvider;
    this.fetchStatusListUseCaseProvider = fetchStatusListUseCaseProvider;
    this.errorMessageMapperProvider = errorMessageMapperProvider;
    this.updateNegativeStatusesUseCaseProvider = updateNegativeStatusesUseCaseProvider;
    this.fetchStringResourceProvider = fetchStringResourceProvider;
  }

  @Override
  public SplashScreenVM get() {
    // Resolves all thirteen providers left to right in the listed order before building the view
    // model. If a provider throws partway, no SplashScreenVM is created, though providers called
    // earlier may already have produced their objects. Each call returns a new view model, and
    // whether the dependencies are shared depends on how each provider is scoped.
    return newInstance(applicationContextProvider.get(), fetchUserMainInfoUseCaseProvider.get(), updateUserMainInfoUseCaseProvider.get(), updateFcmTokenUseCaseProvider.get(), refreshTokenUseCaseProvider.get(), checkAppVersionUseCaseProvider.get(), buildConfigProvider.get(), fetchInfrastructureRemoteDataUseCaseProvider.get(), insertInfrastructureLocalDataUseCaseProvider.get(), fetchStatusListUseCaseProvider.get(), errorMessageMapperProvider.get(), updateNegativeStatusesUseCaseProvider.get(), fetchStringResourceProvider.get());
  }

  /**
   * Static entry point for wiring the factory. It stores references without checking them, so a
   * null provider is accepted here and causes a NullPointerException only when get calls it.
   */
  public static SplashScreenVM_Factory create(Provider<Context> applicationContextProvider,
      Provider<FetchUserMainInfoUseCase> fetchUserMainInfoUseCaseProvider,
      Provider<UpdateUserMainInfoUseCase> updateUserMainInfoUseCaseProvider,
      Provider<UpdateFcmTokenUseCase> updateFcmTokenUseCaseProvider,
      Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      Provider<CheckAppVersionUseCase> checkAppVersionUseCaseProvider,
      Provider<IBuildConfigProvider> buildConfigProvider,
      Provider<FetchInfrastructureRemoteDataUseCase> fetchInfrastructureRemoteDataUseCaseProvider,
      Provider<InsertInfrastructureLocalDataUseCase> insertInfrastructureLocalDataUseCaseProvider,
      Provider<FetchStatusListUseCase> fetchStatusListUseCaseProvider,
      Provider<ErrorMessageMapper> errorMessageMapperProvider,
      Provider<UpdateNegativeStatusesUseCase> updateNegativeStatusesUseCaseProvider,
      Provider<FetchStringResource> fetchStringResourceProvider) {
    return new SplashScreenVM_Factory(applicationContextProvider, fetchUserMainInfoUseCaseProvider, updateUserMainInfoUseCaseProvider, updateFcmTokenUseCaseProvider, refreshTokenUseCaseProvider, checkAppVersionUseCaseProvider, buildConfigProvider, fetchInfrastructureRemoteDataUseCaseProvider, insertInfrastructureLocalDataUseCaseProvider, fetchStatusListUseCaseProvider, errorMessageMapperProvider, updateNegativeStatusesUseCaseProvider, fetchStringResourceProvider);
  }

  /**
   * Lets callers that already hold resolved dependencies skip the providers. It adds no checks, so
   * any null argument goes straight to the SplashScreenVM constructor.
   */
  public static SplashScreenVM newInstance(Context applicationContext,
      FetchUserMainInfoUseCase fetchUserMainInfoUseCase,
      UpdateUserMainInfoUseCase updateUserMainInfoUseCase,
      UpdateFcmTokenUseCase updateFcmTokenUseCase, RefreshTokenUseCase refreshTokenUseCase,
      CheckAppVersionUseCase checkAppVersionUseCase, IBuildConfigProvider buildConfigProvider,
      FetchInfrastructureRemoteDataUseCase fetchInfrastructureRemoteDataUseCase,
      InsertInfrastructureLocalDataUseCase insertInfrastructureLocalDataUseCase,
      FetchStatusListUseCase fetchStatusListUseCase, ErrorMessageMapper errorMessageMapper,
      UpdateNegativeStatusesUseCase updateNegativeStatusesUseCase,
      FetchStringResource fetchStringResource) {
    // All thirteen parameter types differ, so swapping two arguments here or in get fails to
    // compile instead of silently passing the wrong dependency.
    return new SplashScreenVM(applicationContext, fetchUserMainInfoUseCase, updateUserMainInfoUseCase, updateFcmTokenUseCase, refreshTokenUseCase, checkAppVersionUseCase, buildConfigProvider, fetchInfrastructureRemoteDataUseCase, insertInfrastructureLocalDataUseCase, fetchStatusListUseCase, errorMessageMapper, updateNegativeStatusesUseCase, fetchStringResource);
  }
}
