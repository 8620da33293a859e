/*
 * Builds ConsignmentsListVm objects for Dagger from thirteen providers, one per constructor
 * dependency. create() stores the providers in final fields through the private constructor. Each
 * get() then resolves all thirteen and passes them to newInstance(), which calls the view model's
 * constructor. Nothing else is stored, so each get() produces a separate view model. newInstance()
 * also serves callers that already hold every dependency and need no providers. The provider
 * fields are final and set once, so a factory can be shared by any number of get() calls without
 * coordination of its own.
 */
package veldetra.app.presentation.screens.main.consignments.consList;

import android.content.Context;

import veldetra.app.domain.usecase.FetchUserMainInfoUseCase;
import veldetra.app.domain.usecase.UpdateUserMainInfoUseCase;
import veldetra.app.domain.usecase.home.consignments.consignmentDetail.FetchCnUseCase;
import veldetra.app.domain.usecase.home.consignments.consignmentList.FetchAndSortConsUseCase;
import veldetra.app.domain.usecase.home.consignments.sortedCons.SortedConsUseCase;
import veldetra.app.domain.usecase.home.other.DisableEnableUserUseCase;
import veldetra.app.domain.usecase.login.RefreshTokenUseCase;
import veldetra.app.domain.usecase.util.FetchLocationUseCase;
import veldetra.app.domain.usecase.util.infrastructureData.FetchInfrastructureLocalDataUseCase;
import veldetra.app.domain.usecase.util.permission.RequestPermissionFirstTimeUseCase;
import veldetra.app.presentation.util.exception.ErrorMessageMapper;
import veldetra.app.presentation.util.string.FetchStringResource;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Implements Factory so a Dagger component can use it as the Provider for ConsignmentsListVm.
 */
public final class ConsignmentsListVm_Factory implements Factory<ConsignmentsListVm> {
  /**
   * Provider for the application Context, the first constructor argument; like every provider
   * field here it is read only inside get().
   */
  private final Provider<Context> applicationContextProvider;

  private final Provider<FetchUserMainInfoUseCase> fetchUserMainInfoUseCaseProvider;

  private final Provider<FetchInfrastructureLocalDataUseCase> fetchInfrastructureLocalDataUseCaseProvider;

  private final Provider<UpdateUserMainInfoUseCase> updateUserMainInfoUseCaseProvider;

  private final Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider;

  private final Provider<FetchAndSortConsUseCase> fetchAndSortConsUseCaseProvider;

  /**
   * This is the same FetchCnUseCase type the detail view model receives. Whether both view models
   * get one shared instance depends on how the component binds it, not on this factory.
   */
  private final Provider<FetchCnUseCase> fetchCnUseCaseProvider;

  private final Provider<RequestPermissionFirstTimeUseCase> requestPermissionFirstTimeUseCaseProvider;

  private final Provider<DisableEnableUserUseCase> disableEnableUserUseCaseProvider;

  private final Provider<FetchLocationUseCase> fetchLocationUseCaseProvider;

  private final Provider<SortedConsUseCase> sortedConsUseCaseProvider;

  private final Provider<ErrorMessageMapper> errorMessageMapperProvider;

  private final Provider<FetchStringResource> fetchStringResourceProvider;

  /**
   * Private, so instances come only from create(). It stores the providers and resolves none of
   * them.
   */
  private ConsignmentsListVm_Factory(Provider<Context> applicationContextProvider,
      Provider<FetchUserMainInfoUseCase> fetchUserMainInfoUseCaseProvider,
      Provider<FetchInfrastructureLocalDataUseCase> fetchInfrastructureLocalDataUseCaseProvider,
      Provider<UpdateUserMainInfoUseCase> updateUserMainInfoUseCaseProvider,
      Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      Provider<FetchAndSortConsUseCase> fetchAndSortConsUseCaseProvider,
      Provider<FetchCnUseCase> fetchCnUseCaseProvider,
      Provider<RequestPermissionFirstTimeUseCase> requestPermissionFirstTimeUseCaseProvider,
      Provider<DisableEnableUserUseCase> disableEnableUserUseCaseProvider,
      Provider<FetchLocationUseCase> fetchLocationUseCaseProvider,
      Provider<SortedConsUseCase> sortedConsUseCaseProvider,
      Provider<ErrorMessageMapper> errorMessageMapperProvider,
      Provider<FetchStringResource> fetchStringResourceProvider) {
    // Plain assignments; their order has no effect, since nothing is resolved until get().
    this.applicationContextProvider = applicationContextProvider;
    this.fetchUserMainInfoUseCaseProvider = fetchUserMainInfoUseCaseProvider;
    this.fetchInfrastructureLocalDataUseCaseProvider = fetchInfrastructureLocalDataUseCaseProvider;
    this.updateUserMainInfoUseCaseProvider = updateUserMainInfoUseCaseProvider;
    this.refreshTokenUseCaseProvider = refreshTokenUseCaseProvider;
    this.fetchAndSortConsUseCaseProvider = fetchAndSortConsUseCaseProvider;
    this.fetchCnUseCaseProvider = fetchCnUseCaseProvider;
    this.requestPermissionFirstTimeUseCaseProvider = requestPermissionFirstTimeUseCaseProvider;
    this.disableEnableUserUseCaseProvider = disableEnableUserUseCaseProvider;
    this.fetchLocationUseCaseProvider = fetchLocationUseCaseProvider;
    this.sortedConsUseCaseProvider = sortedConsUseCaseProvider;
    this.errorMessageMapperProvider = errorMessageMapperProvider;
    this.fetchStringResourceProvider = fetchStringResourceProvider;
  }

  /**
   * Calls every provider on each invocation, in the exact parameter order of newInstance(). A
   * provider that throws stops construction, and its exception reaches the caller.
   */
  @Override
  public ConsignmentsListVm get() {
    return newInstance(applicationContextProvider.get(), fetchUserMainInfoUseCaseProvider.get(), fetchInfrastructureLocalDataUseCaseProvider.get(), updateUserMainInfoUseCaseProvider.get(), refreshTokenUseCaseProvider.get(), fetchAndSortConsUseCaseProvider.get(), fetchCnUseCaseProvider.get(), requestPermissionFirstTimeUseCaseProvider.get(), disableEnableUserUseCaseProvider.get(), fetchLocationUseCaseProvider.get(), sortedConsUseCaseProvider.get(), errorMessageMapperProvider.get(), fetchStringResourceProvider.get());
  }

  /**
   * Static entry point in place of the private constructor; the providers are stored as given,
   * with no null checks.
   */
  public static ConsignmentsListVm_Factory create(
      Provider<Context> applicationContextProvider,
      Provider<FetchUserMainInfoUseCase> fetchUserMainInfoUseCaseProvider,
      Provider<FetchInfrastructureLocalDataUseCase> fetchInfrastructureLocalDataUseCaseProvider,
      Provider<UpdateUserMainInfoUseCase> updateUserMainInfoUseCaseProvider,
      Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      Provider<FetchAndSortConsUseCase> fetchAndSortConsUseCaseProvider,
      Provider<FetchCnUseCase> fetchCnUseCaseProvider,
      Provider<RequestPermissionFirstTimeUseCase> requestPermissionFirstTimeUseCaseProvider,
      Provider<DisableEnableUserUseCase> disableEnableUserUseCaseProvider,
      Provider<FetchLocationUseCase> fetchLocationUseCaseProvider,
      Provider<SortedConsUseCase> sortedConsUseCaseProvider,
      Provider<ErrorMessageMapper> errorMessageMapperProvider,
      Provider<FetchStringResource> fetchStringResourceProvider) {
    return new ConsignmentsListVm_Factory(applicationContextProvider, fetchUserMainInfoUseCaseProvider, fetchInfrastructureLocalDataUseCaseProvider, updateUserMainInfoUseCaseProvider, refreshTokenUseCaseProvider, fetchAndSortConsUseCaseProvider, fetchCnUseCaseProvider, requestPermissionFirstTimeUseCaseProvider, disableEnableUserUseCaseProvider, fetchLocationUseCaseProvider, sortedConsUseCaseProvider, errorMessageMapperProvider, fetchStringResourceProvider);
  }

  /**
   * Passes its thirteen arguments straight to the constructor, in order. Every parameter type is
   * distinct, so a change to the constructor's signature fails to compile here instead of silently
   * swapping values.
   */
  public static ConsignmentsListVm newInstance(Context applicationContext,
      FetchUserMainInfoUseCase fetchUserMainInfoUseCase,
      FetchInfrastructureLocalDataUseCase fetchInfrastructureLocalDataUseCase,
      UpdateUserMainInfoUseCase updateUserMainInfoUseCase,
      RefreshTokenUseCase refreshTokenUseCase, FetchAndSortConsUseCase fetchAndSortConsUseCase,
      FetchCnUseCase fetchCnUseCase,
      RequestPermissionFirstTimeUseCase requestPermissionFirstTimeUseCase,
      DisableEnableUserUseCase disableEnableUserUseCase,
      FetchLocationUseCase fetchLocationUseCase, SortedConsUseCase sortedConsUseCase,
      ErrorMessageMapper errorMessageMapper, FetchStringResource fetchStringResource) {
    // A new ConsignmentsListVm is constructed on every call; no earlier instance is reused.
    return new ConsignmentsListVm(applicationContext, fetchUserMainInfoUseCase, fetchInfrastructureLocalDataUseCase, updateUserMainInfoUseCase, refreshTokenUseCase, fetchAndSortConsUseCase, fetchCnUseCase, requestPermissionFirstTimeUseCase, disableEnableUserUseCase, fetchLocationUseCase, sortedConsUseCase, errorMessageMapper, fetchStringResource);
  }
}
