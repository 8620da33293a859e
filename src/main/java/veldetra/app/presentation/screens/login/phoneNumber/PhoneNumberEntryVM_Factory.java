/*
 * Builds PhoneNumberEntryVM instances for Dagger by taking one GetOtpUseCase, one
 * ErrorMessageMapper and one FetchStringResource from its three stored providers. It passes them,
 * in that order, to the view model's constructor. create only wraps the providers, so nothing is
 * resolved until get runs. newInstance is the static path for dependencies that are already
 * resolved, and get delegates to it.
 */
package veldetra.app.presentation.screens.login.phoneNumber;

import veldetra.app.domain.usecase.login.GetOtpUseCase;
import veldetra.app.presentation.util.exception.ErrorMessageMapper;
import veldetra.app.presentation.util.string.FetchStringResource;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PhoneNumberEntryVM_Factory implements Factory<PhoneNumberEntryVM> {
  private final Provider<GetOtpUseCase> getOtpUseCaseProvider;

  private final Provider<ErrorMessageMapper> errorMessageMapperProvider;

  private final Provider<FetchStringResource> fetchStringResourceProvider;

  /**
   * Private, so instances come only through create, which stores the providers without calling
   * them.
   */
  private PhoneNumberEntryVM_Factory(Provider<GetOtpUseCase> getOtpUseCaseProvider,
      Provider<ErrorMessageMapper> errorMessageMapperProvider,
      Provider<FetchStringResource> fetchStringResourceProvider) {
    this.getOtpUseCaseProvider = getOtpUseCaseProvider;
    this.errorMessageMapperProvider = errorMessageMapperProvider;
    this.fetchStringResourceProvider = fetchStringResourceProvider;
  }

  @Override
  public PhoneNumberEntryVM get() {
    // Every call asks all three providers again and yields a new view model. Whether the
    // dependencies are shared depends on each provider's scope.
    return newInstance(getOtpUseCaseProvider.get(), errorMessageMapperProvider.get(), fetchStringResourceProvider.get());
  }

  public static PhoneNumberEntryVM_Factory create(
      Provider<GetOtpUseCase> getOtpUseCaseProvider,
      Provider<ErrorMessageMapper> errorMessageMapperProvider,
      Provider<FetchStringResource> fetchStringResourceProvider) {
    return new PhoneNumberEntryVM_Factory(getOtpUseCaseProvider, errorMessageMapperProvider, fetchStringResourceProvider);
  }

  public static PhoneNumberEntryVM newInstance(GetOtpUseCase getOtpUseCase,
      ErrorMessageMapper errorMessageMapper, FetchStringResource fetchStringResource) {
    return new PhoneNumberEntryVM(getOtpUseCase, errorMessageMapper, fetchStringResource);
  }
}
