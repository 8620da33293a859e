/*
 * Builds SupportVm objects from three dependency providers. create wraps the providers in a new
 * factory without calling them. Each get call then asks every provider for one value and passes
 * the three values to newInstance, which calls the SupportVm constructor, so every call yields a
 * new SupportVm.
 */
package veldetra.app.presentation.screens.main.profile.support.viewModel;

import veldetra.app.domain.usecase.home.profile.supportMessage.SupportMessageUseCase;
import veldetra.app.presentation.util.exception.ErrorMessageMapper;
import veldetra.app.presentation.util.string.FetchStringResource;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Implementing Factory lets this object stand wherever a Provider of SupportVm is expected.
 */
public final class SupportVm_Factory implements Factory<SupportVm> {
  private final Provider<SupportMessageUseCase> supportMessageUseCaseProvider;

  private final Provider<ErrorMessageMapper> errorMessageMapperProvider;

  private final Provider<FetchStringResource> fetchStringResourceProvider;

  /**
   * Private, so factories come only from create. The providers are stored, not called.
   */
  private SupportVm_Factory(Provider<SupportMessageUseCase> supportMessageUseCaseProvider,
      Provider<ErrorMessageMapper> errorMessageMapperProvider,
      Provider<FetchStringResource> fetchStringResourceProvider) {
    this.supportMessageUseCaseProvider = supportMessageUseCaseProvider;
    this.errorMessageMapperProvider = errorMessageMapperProvider;
    this.fetchStringResourceProvider = fetchStringResourceProvider;
  }

  @Override
  public SupportVm get() {
    // Resolves the providers in SupportVm's constructor parameter order. The three types differ,
    // so a reordered call would not compile, and a throwing provider stops the call before
    // construction.
    return newInstance(supportMessageUseCaseProvider.get(), errorMessageMapperProvider.get(), fetchStringResourceProvider.get());
  }

  public static SupportVm_Factory create(
      Provider<SupportMessageUseCase> supportMessageUseCaseProvider,
      Provider<ErrorMessageMapper> errorMessageMapperProvider,
      Provider<FetchStringResource> fetchStringResourceProvider) {
    return new SupportVm_Factory(supportMessageUseCaseProvider, errorMessageMapperProvider, fetchStringResourceProvider);
  }

  /**
   * Constructs a SupportVm from dependencies that are already resolved. get routes through here,
   * so the constructor call lives in one place.
   */
  public static SupportVm newInstance(SupportMessageUseCase supportMessageUseCase,
      ErrorMessageMapper errorMessageMapper, FetchStringResource fetchStringResource) {
    return new SupportVm(supportMessageUseCase, errorMessageMapper, fetchStringResource);
  }
}
