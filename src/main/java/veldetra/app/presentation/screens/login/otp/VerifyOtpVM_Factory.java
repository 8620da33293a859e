/*
 * Supplies VerifyOtpVM objects by holding one provider for each constructor argument, eight in
 * all. create stores the providers; get pulls one value from each, in constructor order, and
 * passes them to newInstance, which calls the VerifyOtpVM constructor. Unlike
 * MainActivity_Factory, all dependencies go through the constructor and no field injection
 * follows. Each get builds a new view model, and whether its dependencies are shared depends on
 * the providers given to create.
 */
package veldetra.app.presentation.screens.login.otp;

import veldetra.app.domain.usecase.FetchUserMainInfoUseCase;
import veldetra.app.domain.usecase.UpdateUserMainInfoUseCase;
import veldetra.app.domain.usecase.login.UpdateFcmTokenUseCase;
import veldetra.app.domain.usecase.login.VerifyOtpUseCase;
import veldetra.app.domain.usecase.util.infrastructureData.FetchInfrastructureRemoteDataUseCase;
import veldetra.app.domain.usecase.util.infrastructureData.InsertInfrastructureLocalDataUseCase;
import veldetra.app.presentation.util.exception.ErrorMessageMapper;
import veldetra.app.presentation.util.string.FetchStringResource;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class VerifyOtpVM_Factory implements Factory<VerifyOtpVM> {
  /**
   * There is one provider field per VerifyOtpVM constructor parameter, in the same order as that
   * parameter list. Adding a parameter there means adding a field here, an argument to both the
   * private constructor and create, and a get call inside get.
   */
  private final Provider<VerifyOtpUseCase> verifyOtpUseCaseProvider;

  private final Provider<UpdateUserMainInfoUseCase> updateUserMainInfoUseCaseProvider;

  private final Provider<FetchInfrastructureRemoteDataUseCase> fetchInfrastructureRemoteDataUseCaseProvider;

  private final Provider<InsertInfrastructureLocalDataUseCase> insertInfrastructureLocalDataUseCaseProvider;

  private final Provider<FetchUserMainInfoUseCase> fetchUserMainInfoUseCaseProvider;

  private final Provider<UpdateFcmTokenUseCase> updateFcmTokenUseCaseProvider;

  private final Provider<ErrorMessageMapper> errorMessageMapperProvider;

  private final Provider<FetchStringResource> fetchStringResourceProvider;

  /**
   * The constructor is private, so instances come only from create. It stores references and
   * resolves nothing, so no provider is called until get runs.
   */
  private VerifyOtpVM_Factory(Provider<VerifyOtpUseCase> verifyOtpUseCaseProvider,
      Provider<UpdateUserMainInfoUseCase> updateUserMainInfoUseCaseProvider,
      Provider<FetchInfrastructureRemoteDataUseCase> fetchInfrastructureRemoteDataUseCaseProvider,
      Provider<InsertInfrastructureLocalDataUseCase> insertInfrastructureLocalDataUseCaseProvider,
      Provider<FetchUserMainInfoUseCase> fetchUserMainInfoUseCaseProvider,
      Provider<UpdateFcmTokenUseCase> updateFcmTokenUseCaseProvider,
      Provider<ErrorMessageMapper> errorMessageMapperProvider,
      Provider<FetchStringResource> fetchStringResourceProvider) {
    this.verifyOtpUseCaseProvider = verifyOtpUseCaseProvider;
    this.updateUserMainInfoUseCaseProvider = updateUserMainInfoUseCaseProvider;
    this.fetchInfrastructureRemoteDataUseCaseProvider = fetchInfrastructureRemoteDataUseCaseProvider;
    this.insertInfrastructureLocalDataUseCaseProvider = insertInfrastructureLocalDataUseCaseProvider;
    this.fetchUserMainInfoUseCaseProvider = fetchUserMainInfoUseCaseProvider;
    this.updateFcmTokenUseCaseProvider = updateFcmTokenUseCaseProvider;
    this.errorMessageMapperProvider = errorMessageMapperProvider;
    this.fetchStringResourceProvider = fetchStringResourceProvider;
  }

  @Override
  public VerifyOtpVM get() {
    // Providers are queried left to right on every call, so each VerifyOtpVM receives whatever the
    // providers return at that moment. A provider that throws stops construction before the view
    // model exists.
    return newInstance(verifyOtpUseCaseProvider.get(), updateUserMainInfoUseCaseProvider.get(), fetchInfrastructureRemoteDataUseCaseProvider.get(), insertInfrastructureLocalDataUseCaseProvider.get(), fetchUserMainInfoUseCaseProvider.get(), updateFcmTokenUseCaseProvider.get(), errorMessageMapperProvider.get(), fetchStringResourceProvider.get());
  }

  /**
   * This static entry point replaces the private constructor and passes the eight providers
   * through unchanged and in the same order.
   */
  public static VerifyOtpVM_Factory create(Provider<VerifyOtpUseCase> verifyOtpUseCaseProvider,
      Provider<UpdateUserMainInfoUseCase> updateUserMainInfoUseCaseProvider,
      Provider<FetchInfrastructureRemoteDataUseCase> fetchInfrastructureRemoteDataUseCaseProvider,
      Provider<InsertInfrastructureLocalDataUseCase> insertInfrastructureLocalDataUseCaseProvider,
      Provider<FetchUserMainInfoUseCase> fetchUserMainInfoUseCaseProvider,
      Provider<UpdateFcmTokenUseCase> updateFcmTokenUseCaseProvider,
      Provider<ErrorMessageMapper> errorMessageMapperProvider,
      Provider<FetchStringResource> fetchStringResourceProvider) {
    return new VerifyOtpVM_Factory(verifyOtpUseCaseProvider, updateUserMainInfoUseCaseProvider, fetchInfrastructureRemoteDataUseCaseProvider, insertInfrastructureLocalDataUseCaseProvider, fetchUserMainInfoUseCaseProvider, updateFcmTokenUseCaseProvider, errorMessageMapperProvider, fetchStringResourceProvider);
  }

  /**
   * Lets callers that already hold the eight resolved dependencies build a VerifyOtpVM without
   * providers. get delegates here, so both paths share one construction step.
   */
  public static VerifyOtpVM newInstance(VerifyOtpUseCase verifyOtpUseCase,
      UpdateUserMainInfoUseCase updateUserMainInfoUseCase,
      FetchInfrastructureRemoteDataUseCase fetchInfrastructureRemoteDataUseCase,
      InsertInfrastructureLocalDataUseCase insertInfrastructureLocalDataUseCase,
      FetchUserMainInfoUseCase fetchUserMainInfoUseCase, UpdateFcmTokenUseCase updateFcmTokenUseCase,
      ErrorMessageMapper errorMessageMapper, FetchStringResource fetchStringResource) {
    return new VerifyOtpVM(verifyOtpUseCase, updateUserMainInfoUseCase, fetchInfrastructureRemoteDataUseCase, insertInfrastructureLocalDataUseCase, fetchUserMainInfoUseCase, updateFcmTokenUseCase, errorMessageMapper, fetchStringResource);
  }
}
