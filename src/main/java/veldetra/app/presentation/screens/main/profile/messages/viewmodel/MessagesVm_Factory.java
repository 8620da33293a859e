/*
 * Builds MessagesVm instances for Dagger from three providers: the fetch-messages use case, the
 * string-resource fetcher and the error-message mapper. create stores the providers. On every
 * call, get takes one value from each and passes them to newInstance, which invokes the MessagesVm
 * constructor.
 */
package veldetra.app.presentation.screens.main.profile.messages.viewmodel;

import veldetra.app.domain.usecase.home.profile.messages.FetchMessagesUseCase;
import veldetra.app.presentation.util.exception.ErrorMessageMapper;
import veldetra.app.presentation.util.string.FetchStringResource;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MessagesVm_Factory implements Factory<MessagesVm> {
  private final Provider<FetchMessagesUseCase> fetchMessagesUseCaseProvider;

  private final Provider<FetchStringResource> fetchStringResourceProvider;

  private final Provider<ErrorMessageMapper> errorMessageMapperProvider;

  /**
   * Private, so instances come only through create.
   */
  private MessagesVm_Factory(Provider<FetchMessagesUseCase> fetchMessagesUseCaseProvider,
      Provider<FetchStringResource> fetchStringResourceProvider,
      Provider<ErrorMessageMapper> errorMessageMapperProvider) {
    this.fetchMessagesUseCaseProvider = fetchMessagesUseCaseProvider;
    this.fetchStringResourceProvider = fetchStringResourceProvider;
    this.errorMessageMapperProvider = errorMessageMapperProvider;
  }

  @Override
  public MessagesVm get() {
    // The providers are queried on each call rather than once. Each MessagesVm therefore gets
    // whatever instances those bindings yield at that moment.
    return newInstance(fetchMessagesUseCaseProvider.get(), fetchStringResourceProvider.get(), errorMessageMapperProvider.get());
  }

  public static MessagesVm_Factory create(
      Provider<FetchMessagesUseCase> fetchMessagesUseCaseProvider,
      Provider<FetchStringResource> fetchStringResourceProvider,
      Provider<ErrorMessageMapper> errorMessageMapperProvider) {
    return new MessagesVm_Factory(fetchMessagesUseCaseProvider, fetchStringResourceProvider, errorMessageMapperProvider);
  }

  /**
   * Static, so code that already holds the dependencies can construct MessagesVm directly.
   * Arguments are forwarded in constructor order.
   */
  public static MessagesVm newInstance(FetchMessagesUseCase fetchMessagesUseCase,
      FetchStringResource fetchStringResource, ErrorMessageMapper errorMessageMapper) {
    return new MessagesVm(fetchMessagesUseCase, fetchStringResource, errorMessageMapper);
  }
}
