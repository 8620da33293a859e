/*
 * Builds CreateConVm objects for Dagger from eight providers, one per constructor dependency.
 * create wraps the providers in a factory. get asks each provider for a value in turn and hands
 * the results to newInstance, which calls the CreateConVm constructor directly. The factory keeps
 * no state beyond the providers it is given. Each get call therefore yields a new CreateConVm,
 * built from whatever the providers return at that moment.
 */
package veldetra.app.presentation.screens.main.consignments.createConsignment;

import veldetra.app.domain.usecase.FetchUserMainInfoUseCase;
import veldetra.app.domain.usecase.home.consignments.createCon.GetQuoteUseCase;
import veldetra.app.domain.usecase.home.consignments.createCon.PickupRequestUseCase;
import veldetra.app.domain.usecase.home.consignments.createCon.SearchConsigneeUseCase;
import veldetra.app.domain.usecase.util.FetchLocationUseCase;
import veldetra.app.domain.usecase.util.infrastructureData.FetchInfrastructureLocalDataUseCase;
import veldetra.app.presentation.util.exception.ErrorMessageMapper;
import veldetra.app.presentation.util.string.FetchStringResource;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CreateConVm_Factory implements Factory<CreateConVm> {
  /**
   * The eight provider fields are set once in the constructor and only read in get. They follow
   * the same order as the CreateConVm constructor parameters.
   */
  private final Provider<FetchInfrastructureLocalDataUseCase> fetchInfrastructureLocalDataUseCaseProvider;

  private final Provider<PickupRequestUseCase> pickupRequestUseCaseProvider;

  private final Provider<FetchUserMainInfoUseCase> fetchUserMainInfoUseCaseProvider;

  private final Provider<FetchLocationUseCase> fetchLocationUseCaseProvider;

  private final Provider<SearchConsigneeUseCase> searchConsigneeUseCaseProvider;

  private final Provider<GetQuoteUseCase> getQuoteUseCaseProvider;

  private final Provider<ErrorMessageMapper> errorMessageMapperProvider;

  private final Provider<FetchStringResource> fetchStringResourceProvider;

  /**
   * Private, so factories are made only through create. It stores the providers without calling
   * them, so no dependency is resolved until get runs.
   */
  private CreateConVm_Factory(
      Provider<FetchInfrastructureLocalDataUseCase> fetchInfrastructureLocalDataUseCaseProvider,
      Provider<PickupRequestUseCase> pickupRequestUseCaseProvider,
      Provider<FetchUserMainInfoUseCase> fetchUserMainInfoUseCaseProvider,
      Provider<FetchLocationUseCase> fetchLocationUseCaseProvider,
      Provider<SearchConsigneeUseCase> searchConsigneeUseCaseProvider,
      Provider<GetQuoteUseCase> getQuoteUseCaseProvider,
      Provider<ErrorMessageMapper> errorMessageMapperProvider,
      Provider<FetchStringResource> fetchStringResourceProvider) {
    this.fetchInfrastructureLocalDataUseCaseProvider = fetchInfrastructureLocalDataUseCaseProvider;
    this.pickupRequestUseCaseProvider = pickupRequestUseCaseProvider;
    this.fetchUserMainInfoUseCaseProvider = fetchUserMainInfoUseCaseProvider;
    this.fetchLocationUseCaseProvider = fetchLocationUseCaseProvider;
    this.searchConsigneeUseCaseProvider = searchConsigneeUseCaseProvider;
    this.getQuoteUseCaseProvider = getQuoteUseCaseProvider;
    this.errorMessageMapperProvider = errorMessageMapperProvider;
    this.fetchStringResourceProvider = fetchStringResourceProvider;
  }

  @Override
  public CreateConVm get() {
    // Every call here calls each provider's get once, left to right, and passes the values by
    // position to newInstance. If any provider throws, no CreateConVm is built, and the providers
    // already called are not undone.
    return newInstance(fetchInfrastructureLocalDataUseCaseProvider.get(), pickupRequestUseCaseProvider.get(), fetchUserMainInfoUseCaseProvider.get(), fetchLocationUseCaseProvider.get(), searchConsigneeUseCaseProvider.get(), getQuoteUseCaseProvider.get(), errorMessageMapperProvider.get(), fetchStringResourceProvider.get());
  }

  /**
   * Static entry point that wires a factory from the given providers. It performs no null checks
   * of its own, so a null provider only fails later, when get calls it.
   */
  public static CreateConVm_Factory create(
      Provider<FetchInfrastructureLocalDataUseCase> fetchInfrastructureLocalDataUseCaseProvider,
      Provider<PickupRequestUseCase> pickupRequestUseCaseProvider,
      Provider<FetchUserMainInfoUseCase> fetchUserMainInfoUseCaseProvider,
      Provider<FetchLocationUseCase> fetchLocationUseCaseProvider,
      Provider<SearchConsigneeUseCase> searchConsigneeUseCaseProvider,
      Provider<GetQuoteUseCase> getQuoteUseCaseProvider,
      Provider<ErrorMessageMapper> errorMessageMapperProvider,
      Provider<FetchStringResource> fetchStringResourceProvider) {
    return new CreateConVm_Factory(fetchInfrastructureLocalDataUseCaseProvider, pickupRequestUseCaseProvider, fetchUserMainInfoUseCaseProvider, fetchLocationUseCaseProvider, searchConsigneeUseCaseProvider, getQuoteUseCaseProvider, errorMessageMapperProvider, fetchStringResourceProvider);
  }

  /**
   * Lets callers that already hold the eight dependencies build the view model without any
   * providers. The parameters must stay in the same order as the CreateConVm constructor, so a
   * change to that constructor means updating this signature, get and create together.
   */
  public static CreateConVm newInstance(
      FetchInfrastructureLocalDataUseCase fetchInfrastructureLocalDataUseCase,
      PickupRequestUseCase pickupRequestUseCase, FetchUserMainInfoUseCase fetchUserMainInfoUseCase,
      FetchLocationUseCase fetchLocationUseCase, SearchConsigneeUseCase searchConsigneeUseCase,
      GetQuoteUseCase getQuoteUseCase, ErrorMessageMapper errorMessageMapper,
      FetchStringResource fetchStringResource) {
    return new CreateConVm(fetchInfrastructureLocalDataUseCase, pickupRequestUseCase, fetchUserMainInfoUseCase, fetchLocationUseCase, searchConsigneeUseCase, getQuoteUseCase, errorMessageMapper, fetchStringResource);
  }
}
