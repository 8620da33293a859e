/*
 * Builds ChangePasswordViewModel instances for Dagger from three providers: the password-change
 * use case, the string-resource fetcher and the error-message mapper. create stores the providers.
 * On every call, get pulls one value from each provider and hands all three to newInstance, which
 * calls the constructor.
 */
package veldetra.app.presentation.screens.main.profile.changePassword.viewmodel;

import veldetra.app.domain.usecase.home.profile.ChangePasswordUseCase;
import veldetra.app.presentation.util.exception.ErrorMessageMapper;
import veldetra.app.presentation.util.string.FetchStringResource;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ChangePasswordViewModel_Factory implements Factory<ChangePasswordViewModel> {
  private final Provider<ChangePasswordUseCase> changePasswordUseCaseProvider;

  private final Provider<FetchStringResource> fetchStringResourceProvider;

  private final Provider<ErrorMessageMapper> errorMessageMapperProvider;

  /**
   * Private, so instances come only through create.
   */
  private ChangePasswordViewModel_Factory(
      Provider<ChangePasswordUseCase> changePasswordUseCaseProvider,
      Provider<FetchStringResource> fetchStringResourceProvider,
      Provider<ErrorMessageMapper> errorMessageMapperProvider) {
    this.changePasswordUseCaseProvider = changePasswordUseCaseProvider;
    this.fetchStringResourceProvider = fetchStringResourceProvider;
    this.errorMessageMapperProvider = errorMessageMapperProvider;
  }

  @Override
  public ChangePasswordViewModel get() {
    // Each provider is asked again on every get call. Whether the view model receives shared or
    // fresh dependencies therefore depends on how those providers were bound, not on this factory.
    return newInstance(changePasswordUseCaseProvider.get(), fetchStringResourceProvider.get(), errorMessageMapperProvider.get());
  }

  public static ChangePasswordViewModel_Factory create(
      Provider<ChangePasswordUseCase> changePasswordUseCaseProvider,
      Provider<FetchStringResource> fetchStringResourceProvider,
      Provider<ErrorMessageMapper> errorMessageMapperProvider) {
    return new ChangePasswordViewModel_Factory(changePasswordUseCaseProvider, fetchStringResourceProvider, errorMessageMapperProvider);
  }

  /**
   * Static, so code that already holds the three dependencies can build the view model without a
   * factory instance. The arguments pass straight through to the constructor in the same order.
   */
  public static ChangePasswordViewModel newInstance(ChangePasswordUseCase changePasswordUseCase,
      FetchStringResource fetchStringResource, ErrorMessageMapper errorMessageMapper) {
    return new ChangePasswordViewModel(changePasswordUseCase, fetchStringResource, errorMessageMapper);
  }
}
