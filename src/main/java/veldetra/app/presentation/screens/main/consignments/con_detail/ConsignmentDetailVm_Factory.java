/*
 * Builds ConsignmentDetailVm objects for Dagger from nine providers, one per constructor
 * dependency. create() stores the providers in final fields through the private constructor. Each
 * later get() asks every provider for a value and hands the results to newInstance(), which calls
 * the view model's constructor. No other state is held, so each get() builds a separate view
 * model; whether the dependencies inside it are shared depends on what each provider returns.
 * newInstance() can also be called directly when all nine dependencies are already in hand.
 */
package veldetra.app.presentation.screens.main.consignments.con_detail;

import android.content.Context;

import veldetra.app.domain.usecase.home.consignments.GetNegativeStatusesUseCase;
import veldetra.app.domain.usecase.home.consignments.consignmentDetail.FetchCnUseCase;
import veldetra.app.domain.usecase.home.consignments.consignmentDetail.FetchStatusListUseCase;
import veldetra.app.domain.usecase.home.consignments.consignmentDetail.RefreshCnUseCase;
import veldetra.app.domain.usecase.home.consignments.consignmentDetail.ResendPodUseCase;
import veldetra.app.domain.usecase.home.consignments.consignmentDetail.UpdateStatusUseCase;
import veldetra.app.presentation.util.exception.ErrorMessageMapper;
import veldetra.app.presentation.util.string.FetchStringResource;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Implements Factory so a Dagger component can use it as the Provider for ConsignmentDetailVm.
 */
public final class ConsignmentDetailVm_Factory implements Factory<ConsignmentDetailVm> {
  /**
   * Provider for the application Context, the first constructor argument; like every provider
   * field here it is read only inside get().
   */
  private final Provider<Context> applicationContextProvider;

  private final Provider<FetchCnUseCase> fetchCnUseCaseProvider;

  private final Provider<RefreshCnUseCase> refreshCnUseCaseProvider;

  private final Provider<ResendPodUseCase> resendPodUseCaseProvider;

  private final Provider<UpdateStatusUseCase> updateStatusUseCaseProvider;

  private final Provider<FetchStatusListUseCase> fetchStatusListUseCaseProvider;

  private final Provider<GetNegativeStatusesUseCase> getNegativeStatusesUseCaseProvider;

  private final Provider<ErrorMessageMapper> errorMessageMapperProvider;

  private final Provider<FetchStringResource> fetchStringResourceProvider;

  /**
   * Private, so instances come only from create(). It stores the providers and resolves none of
   * them, so building the factory cannot fail because of a dependency value.
   */
  private ConsignmentDetailVm_Factory(Provider<Context> applicationContextProvider,
      Provider<FetchCnUseCase> fetchCnUseCaseProvider,
      Provider<RefreshCnUseCase> refreshCnUseCaseProvider,
      Provider<ResendPodUseCase> resendPodUseCaseProvider,
      Provider<UpdateStatusUseCase> updateStatusUseCaseProvider,
      Provider<FetchStatusListUseCase> fetchStatusListUseCaseProvider,
      Provider<GetNegativeStatusesUseCase> getNegativeStatusesUseCaseProvider,
      Provider<ErrorMessageMapper> errorMessageMapperProvider,
      Provider<FetchStringResource> fetchStringResourceProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.fetchCnUseCaseProvider = fetchCnUseCaseProvider;
    this.refreshCnUseCaseProvider = refreshCnUseCaseProvider;
    this.resendPodUseCaseProvider = resendPodUseCaseProvider;
    this.updateStatusUseCaseProvider = updateStatusUseCaseProvider;
    this.fetchStatusListUseCaseProvider = fetchStatusListUseCaseProvider;
    this.getNegativeStatusesUseCaseProvider = getNegativeStatusesUseCaseProvider;
    this.errorMessageMapperProvider = errorMessageMapperProvider;
    this.fetchStringResourceProvider = fetchStringResourceProvider;
  }

  /**
   * Resolves the providers fresh on every call, in constructor order from the context to the
   * string-resource fetcher. If any provider throws, the exception propagates and no view model is
   * created.
   */
  @Override
  public ConsignmentDetailVm get() {
    return newInstance(applicationContextProvider.get(), fetchCnUseCaseProvider.get(), refreshCnUseCaseProvider.get(), resendPodUseCaseProvider.get(), updateStatusUseCaseProvider.get(), fetchStatusListUseCaseProvider.get(), getNegativeStatusesUseCaseProvider.get(), errorMessageMapperProvider.get(), fetchStringResourceProvider.get());
  }

  /**
   * Static entry point used in place of the private constructor; the providers are stored as
   * given, with no null checks.
   */
  public static ConsignmentDetailVm_Factory create(
      Provider<Context> applicationContextProvider,
      Provider<FetchCnUseCase> fetchCnUseCaseProvider,
      Provider<RefreshCnUseCase> refreshCnUseCaseProvider,
      Provider<ResendPodUseCase> resendPodUseCaseProvider,
      Provider<UpdateStatusUseCase> updateStatusUseCaseProvider,
      Provider<FetchStatusListUseCase> fetchStatusListUseCaseProvider,
      Provider<GetNegativeStatusesUseCase> getNegativeStatusesUseCaseProvider,
      Provider<ErrorMessageMapper> errorMessageMapperProvider,
      Provider<FetchStringResource> fetchStringResourceProvider) {
    return new ConsignmentDetailVm_Factory(applicationContextProvider, fetchCnUseCaseProvider, refreshCnUseCaseProvider, resendPodUseCaseProvider, updateStatusUseCaseProvider, fetchStatusListUseCaseProvider, getNegativeStatusesUseCaseProvider, errorMessageMapperProvider, fetchStringResourceProvider);
  }

  /**
   * Passes the arguments through unchanged, in the view model's constructor order. Because all
   * nine parameter types differ, a change to that constructor's signature shows up here as a
   * compile error rather than as silently swapped values.
   */
  public static ConsignmentDetailVm newInstance(Context applicationContext,
      FetchCnUseCase fetchCnUseCase, RefreshCnUseCase refreshCnUseCase,
      ResendPodUseCase resendPodUseCase, UpdateStatusUseCase updateStatusUseCase,
      FetchStatusListUseCase fetchStatusListUseCase,
      GetNegativeStatusesUseCase getNegativeStatusesUseCase,
      ErrorMessageMapper errorMessageMapper, FetchStringResource fetchStringResource) {
    // A new ConsignmentDetailVm is constructed on every call; no earlier instance is reused.
    return new ConsignmentDetailVm(applicationContext, fetchCnUseCase, refreshCnUseCase, resendPodUseCase, updateStatusUseCase, fetchStatusListUseCase, getNegativeStatusesUseCase, errorMessageMapper, fetchStringResource);
  }
}
