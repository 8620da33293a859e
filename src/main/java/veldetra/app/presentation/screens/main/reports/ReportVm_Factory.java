/*
 * Builds ReportVm instances for Dagger from three held providers. Each get() reads the
 * report-fetching, error-mapping and string-resource providers once and hands the values to the
 * ReportVm constructor through newInstance. create() is the public entry point because the
 * constructor is private. newInstance() builds a ReportVm directly from values the caller already
 * has.
 */
package veldetra.app.presentation.screens.main.reports;

import veldetra.app.domain.usecase.home.reports.FetchReportsUseCase;
import veldetra.app.presentation.util.exception.ErrorMessageMapper;
import veldetra.app.presentation.util.string.FetchStringResource;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ReportVm_Factory implements Factory<ReportVm> {
  private final Provider<FetchReportsUseCase> fetchReportsUseCaseProvider;

  private final Provider<ErrorMessageMapper> errorMessageMapperProvider;

  private final Provider<FetchStringResource> fetchStringResourceProvider;

  private ReportVm_Factory(Provider<FetchReportsUseCase> fetchReportsUseCaseProvider,
      Provider<ErrorMessageMapper> errorMessageMapperProvider,
      Provider<FetchStringResource> fetchStringResourceProvider) {
    this.fetchReportsUseCaseProvider = fetchReportsUseCaseProvider;
    this.errorMessageMapperProvider = errorMessageMapperProvider;
    this.fetchStringResourceProvider = fetchStringResourceProvider;
  }

  @Override
  public ReportVm get() {
    // The order here is error mapper before string resource, the reverse of WalletVm_Factory.
    // Swapping these arguments would not compile, because each parameter has a distinct type.
    return newInstance(fetchReportsUseCaseProvider.get(), errorMessageMapperProvider.get(), fetchStringResourceProvider.get());
  }

  public static ReportVm_Factory create(
      Provider<FetchReportsUseCase> fetchReportsUseCaseProvider,
      Provider<ErrorMessageMapper> errorMessageMapperProvider,
      Provider<FetchStringResource> fetchStringResourceProvider) {
    return new ReportVm_Factory(fetchReportsUseCaseProvider, errorMessageMapperProvider, fetchStringResourceProvider);
  }

  /**
   * Arguments go straight to the ReportVm constructor in the order given.
   */
  public static ReportVm newInstance(FetchReportsUseCase fetchReportsUseCase,
      ErrorMessageMapper errorMessageMapper, FetchStringResource fetchStringResource) {
    return new ReportVm(fetchReportsUseCase, errorMessageMapper, fetchStringResource);
  }
}
