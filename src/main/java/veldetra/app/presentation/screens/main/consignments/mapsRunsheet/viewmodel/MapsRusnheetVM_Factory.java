/*
 * Builds MapsRusnheetVM instances for dependency injection. create stores seven providers without
 * resolving them. get pulls one value from each in declaration order, and newInstance passes those
 * values to the MapsRusnheetVM constructor. newInstance also serves callers that already hold the
 * dependencies. No state is kept beyond the provider references, so every get call constructs a
 * separate view model.
 */
package veldetra.app.presentation.screens.main.consignments.mapsRunsheet.viewmodel;

import veldetra.app.domain.usecase.gps.FetchRouteUseCase;
import veldetra.app.domain.usecase.home.consignments.consignmentList.FetchAndSortConsUseCase;
import veldetra.app.domain.usecase.home.consignments.sortedCons.SortedConsUseCase;
import veldetra.app.domain.usecase.util.FetchLocationUseCase;
import veldetra.app.domain.usecase.util.infrastructureData.FetchInfrastructureLocalDataUseCase;
import veldetra.app.presentation.util.exception.ErrorMessageMapper;
import veldetra.app.presentation.util.string.FetchStringResource;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MapsRusnheetVM_Factory implements Factory<MapsRusnheetVM> {
  /**
   * Providers are held instead of values so that resolution waits until get. None of these fields
   * change after construction.
   */
  private final Provider<SortedConsUseCase> sortedConsUseCaseProvider;

  private final Provider<FetchLocationUseCase> fetchLocationUseCaseProvider;

  private final Provider<FetchRouteUseCase> fetchRouteUseCaseProvider;

  private final Provider<FetchAndSortConsUseCase> fetchAndSortConsUseCaseProvider;

  private final Provider<FetchInfrastructureLocalDataUseCase> fetchInfrastructureLocalDataUseCaseProvider;

  private final Provider<FetchStringResource> fetchStringResourceProvider;

  private final Provider<ErrorMessageMapper> errorMessageMapperProvider;

  /**
   * The constructor is private, so instances come only from create.
   */
  private MapsRusnheetVM_Factory(Provider<SortedConsUseCase> sortedConsUseCaseProvider,
      Provider<FetchLocationUseCase> fetchLocationUseCaseProvider,
      Provider<FetchRouteUseCase> fetchRouteUseCaseProvider,
      Provider<FetchAndSortConsUseCase> fetchAndSortConsUseCaseProvider,
      Provider<FetchInfrastructureLocalDataUseCase> fetchInfrastructureLocalDataUseCaseProvider,
      Provider<FetchStringResource> fetchStringResourceProvider,
      Provider<ErrorMessageMapper> errorMessageMapperProvider) {
    this.sortedConsUseCaseProvider = sortedConsUseCaseProvider;
    this.fetchLocationUseCaseProvider = fetchLocationUseCaseProvider;
    this.fetchRouteUseCaseProvider = fetchRouteUseCaseProvider;
    this.fetchAndSortConsUseCaseProvider = fetchAndSortConsUseCaseProvider;
    this.fetchInfrastructureLocalDataUseCaseProvider = fetchInfrastructureLocalDataUseCaseProvider;
    this.fetchStringResourceProvider = fetchStringResourceProvider;
    this.errorMessageMapperProvider = errorMessageMapperProvider;
  }

  /**
   * Every call asks all seven providers again, so the view model receives whatever each provider
   * returns at that moment.
   */
  @Override
  public MapsRusnheetVM get() {
    // The arguments follow newInstance's parameter order. All seven types differ, so a misplaced
    // argument fails to compile rather than silently swapping dependencies.
    return newInstance(sortedConsUseCaseProvider.get(), fetchLocationUseCaseProvider.get(), fetchRouteUseCaseProvider.get(), fetchAndSortConsUseCaseProvider.get(), fetchInfrastructureLocalDataUseCaseProvider.get(), fetchStringResourceProvider.get(), errorMessageMapperProvider.get());
  }

  /**
   * Takes the providers in constructor order and passes them straight through without calling any
   * of them.
   */
  public static MapsRusnheetVM_Factory create(
      Provider<SortedConsUseCase> sortedConsUseCaseProvider,
      Provider<FetchLocationUseCase> fetchLocationUseCaseProvider,
      Provider<FetchRouteUseCase> fetchRouteUseCaseProvider,
      Provider<FetchAndSortConsUseCase> fetchAndSortConsUseCaseProvider,
      Provider<FetchInfrastructureLocalDataUseCase> fetchInfrastructureLocalDataUseCaseProvider,
      Provider<FetchStringResource> fetchStringResourceProvider,
      Provider<ErrorMessageMapper> errorMessageMapperProvider) {
    return new MapsRusnheetVM_Factory(sortedConsUseCaseProvider, fetchLocationUseCaseProvider, fetchRouteUseCaseProvider, fetchAndSortConsUseCaseProvider, fetchInfrastructureLocalDataUseCaseProvider, fetchStringResourceProvider, errorMessageMapperProvider);
  }

  /**
   * The string-resource helper comes before the error mapper here, which is the reverse of
   * ManifestVm_Factory. Callers of newInstance must follow this order.
   */
  public static MapsRusnheetVM newInstance(SortedConsUseCase sortedConsUseCase,
      FetchLocationUseCase fetchLocationUseCase, FetchRouteUseCase fetchRouteUseCase,
      FetchAndSortConsUseCase fetchAndSortConsUseCase,
      FetchInfrastructureLocalDataUseCase fetchInfrastructureLocalDataUseCase,
      FetchStringResource fetchStringResource, ErrorMessageMapper errorMessageMapper) {
    return new MapsRusnheetVM(sortedConsUseCase, fetchLocationUseCase, fetchRouteUseCase, fetchAndSortConsUseCase, fetchInfrastructureLocalDataUseCase, fetchStringResource, errorMessageMapper);
  }
}
