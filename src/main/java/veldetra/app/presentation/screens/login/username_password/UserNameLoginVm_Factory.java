/*
 * Builds UserNameLoginVm for Dagger from eight dependency providers. create stores the providers
 * once. Each later get call asks every provider for its current value and passes the eight values
 * to newInstance, which calls the view model constructor directly. newInstance can also be called
 * on its own with ready-made values, with no providers involved. The only state is the final
 * provider fields, so a factory holds no changing data and get can be called any number of times.
 */
package veldetra.app.presentation.screens.login.username_password;

import veldetra.app.domain.usecase.FetchUserMainInfoUseCase;
import veldetra.app.domain.usecase.UpdateUserMainInfoUseCase;
import veldetra.app.domain.usecase.login.UpdateFcmTokenUseCase;
import veldetra.app.domain.usecase.login.VerifyUserNameAndPasswordUseCase;
import veldetra.app.domain.usecase.util.infrastructureData.FetchInfrastructureRemoteDataUseCase;
import veldetra.app.domain.usecase.util.infrastructureData.InsertInfrastructureLocalDataUseCase;
import veldetra.app.presentation.util.exception.ErrorMessageMapper;
import veldetra.app.presentation.util.string.FetchStringResource;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class UserNameLoginVm_Factory implements Factory<UserNameLoginVm> {
  // Each of the eight provider fields is set once in the constructor and read only in get. Because
  // they are final, a factory always resolves through the same providers.
  private final Provider<VerifyUserNameAndPasswordUseCase> verifyUserNameAndPasswordUseCaseProvider;

  private final Provider<UpdateUserMainInfoUseCase> updateUserMainInfoUseCaseProvider;

  private final Provider<FetchInfrastructureRemoteDataUseCase> fetchInfrastructureRemoteDataUseCaseProvider;

  private final Provider<InsertInfrastructureLocalDataUseCase> insertInfrastructureLocalDataUseCaseProvider;

  private final Provider<FetchUserMainInfoUseCase> fetchUserMainInfoUseCaseProvider;

  private final Provider<UpdateFcmTokenUseCase> updateFcmTokenUseCaseProvider;

  private final Provider<ErrorMessageMapper> errorMessageMapperProvider;

  private final Provider<FetchStringResource> fetchStringResourceProvider;

  // Private, so create is the only way to make a factory from outside. The provider references are
  // stored as given and not resolved here, so no dependency is built until get runs.
  private UserNameLoginVm_Factory(
      Provider<VerifyUserNameAndPasswordUseCase> verifyUserNameAndPasswordUseCaseProvider,
      Provider<UpdateUserMainInfoUseCase> updateUserMainInfoUseCaseProvider,
      Provider<FetchInfrastructureRemoteDataUseCase> fetchInfrastructureRemoteDataUseCaseProvider,
      Provider<InsertInfrastructureLocalDataUseCase> insertInfrastructureLocalDataUseCaseProvider,
      Provider<FetchUserMainInfoUseCase> fetchUserMainInfoUseCaseProvider,
      Provider<UpdateFcmTokenUseCase> updateFcmTokenUseCaseProvider,
      Provider<ErrorMessageMapper> errorMessageMapperProvider,
      Provider<FetchStringResource> fetchStringResourceProvider) {
    this.verifyUserNameAndPasswordUseCaseProvider = verifyUserNameAndPasswordUseCaseProvider;
    this.updateUserMainInfoUseCaseProvider = updateUserMainInfoUseCaseProvider;
    this.fetchInfrastructureRemoteDataUseCaseProvider = fetchInfrastructureRemoteDataUseCaseProvider;
    this.insertInfrastructureLocalDataUseCaseProvider = insertInfrastructureLocalDataUseCaseProvider;
    this.fetchUserMainInfoUseCaseProvider = fetchUserMainInfoUseCaseProvider;
    this.updateFcmTokenUseCaseProvider = updateFcmTokenUseCaseProvider;
    this.errorMessageMapperProvider = errorMessageMapperProvider;
    this.fetchStringResourceProvider = fetchStringResourceProvider;
  }

  @Override
  public UserNameLoginVm get() {
    // The providers are resolved left to right, in the order the view model constructor takes its
    // parameters. Every get call asks all eight again, so whether the view model receives fresh or
    // shared dependencies depends on how each provider was bound, not on this factory. If any
    // provider throws, no view model is built.
    return newInstance(verifyUserNameAndPasswordUseCaseProvider.get(), updateUserMainInfoUseCaseProvider.get(), fetchInfrastructureRemoteDataUseCaseProvider.get(), insertInfrastructureLocalDataUseCaseProvider.get(), fetchUserMainInfoUseCaseProvider.get(), updateFcmTokenUseCaseProvider.get(), errorMessageMapperProvider.get(), fetchStringResourceProvider.get());
  }

  // Static entry point used to wire the factory. It wraps the providers without calling any of
  // them, so building the factory never builds a dependency.
  public static UserNameLoginVm_Factory create(
      Provider<VerifyUserNameAndPasswordUseCase> verifyUserNameAndPasswordUseCaseProvider,
      Provider<UpdateUserMainInfoUseCase> updateUserMainInfoUseCaseProvider,
      Provider<FetchInfrastructureRemoteDataUseCase> fetchInfrastructureRemoteDataUseCaseProvider,
      Provider<InsertInfrastructureLocalDataUseCase> insertInfrastructureLocalDataUseCaseProvider,
      Provider<FetchUserMainInfoUseCase> fetchUserMainInfoUseCaseProvider,
      Provider<UpdateFcmTokenUseCase> updateFcmTokenUseCaseProvider,
      Provider<ErrorMessageMapper> errorMessageMapperProvider,
      Provider<FetchStringResource> fetchStringResourceProvider) {
    return new UserNameLoginVm_Factory(verifyUserNameAndPasswordUseCaseProvider, updateUserMainInfoUseCaseProvider, fetchInfrastructureRemoteDataUseCaseProvider, insertInfrastructureLocalDataUseCaseProvider, fetchUserMainInfoUseCaseProvider, updateFcmTokenUseCaseProvider, errorMessageMapperProvider, fetchStringResourceProvider);
  }

  // Calls the UserNameLoginVm constructor with the values as given. Arguments are matched by
  // position, so this order must follow the constructor's parameter list. All eight parameter
  // types differ, so a wrong order fails to compile instead of silently passing the wrong object.
  public static UserNameLoginVm newInstance(
      VerifyUserNameAndPasswordUseCase verifyUserNameAndPasswordUseCase,
      UpdateUserMainInfoUseCase updateUserMainInfoUseCase,
      FetchInfrastructureRemoteDataUseCase fetchInfrastructureRemoteDataUseCase,
      InsertInfrastructureLocalDataUseCase insertInfrastructureLocalDataUseCase,
      FetchUserMainInfoUseCase fetchUserMainInfoUseCase,
      UpdateFcmTokenUseCase updateFcmTokenUseCase, ErrorMessageMapper errorMessageMapper,
      FetchStringResource fetchStringResource) {
    return new UserNameLoginVm(verifyUserNameAndPasswordUseCase, updateUserMainInfoUseCase, fetchInfrastructureRemoteDataUseCase, insertInfrastructureLocalDataUseCase, fetchUserMainInfoUseCase, updateFcmTokenUseCase, errorMessageMapper, fetchStringResource);
  }
}
