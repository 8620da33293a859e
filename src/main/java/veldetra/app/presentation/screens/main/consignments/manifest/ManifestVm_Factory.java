/*
 * Builds ManifestVm instances for dependency injection. create stores six providers without
 * resolving them. get asks each provider for a value in declaration order and hands the results to
 * newInstance, which calls the ManifestVm constructor. Callers that already hold the dependencies
 * can call newInstance directly and skip the providers. The factory keeps no state beyond the
 * provider references, so every get call builds a separate view model.
 */
package veldetra.app.presentation.screens.main.consignments.manifest;

import veldetra.app.domain.usecase.FetchUserMainInfoUseCase;
import veldetra.app.domain.usecase.home.manifest.ManifestUseCase;
import veldetra.app.domain.usecase.util.infrastructureData.FetchInfrastructureLocalDataUseCase;
import veldetra.app.presentation.util.exception.ErrorMessageMapper;
import veldetra.app.presentation.util.string.FetchStringResource;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ManifestVm_Factory implements Factory<ManifestVm> {
  private final Provider<FetchInfrastructureLocalDataUseCase> fetchInfrastructureLocalDataUseCaseProvider;

  private final Provider<ManifestUseCase> manifestUseCaseProvider;

  private final Provider<FetchUserMainInfoUseCase> fetchUserMainInfoUseCaseProvider;

  /**
   * This has the same type as fetchUserMainInfoUseCaseProvider but stays a separate field because
   * the two fill different constructor positions. Swapping them would still compile, yet each
   * would land in the other's parameter.
   */
  private final Provider<FetchUserMainInfoUseCase> userInfoUseCaseProvider;

  private final Provider<ErrorMessageMapper> errorMessageMapperProvider;

  private final Provider<FetchStringResource> fetchStringResourceProvider;

  private ManifestVm_Factory(
      Provider<FetchInfrastructureLocalDataUseCase> fetchInfrastructureLocalDataUseCaseProvider,
      Provider<ManifestUseCase> manifestUseCaseProvider,
      Provider<FetchUserMainInfoUseCase> fetchUserMainInfoUseCaseProvider,
      Provider<FetchUserMainInfoUseCase> userInfoUseCaseProvider,
      Provider<ErrorMessageMapper> errorMessageMapperProvider,
      Provider<FetchStringResource> fetchStringResourceProvider) {
    this.fetchInfrastructureLocalDataUseCaseProvider = fetchInfrastructureLocalDataUseCaseProvider;
    this.manifestUseCaseProvider = manifestUseCaseProvider;
    this.fetchUserMainInfoUseCaseProvider = fetchUserMainInfoUseCaseProvider;
    this.userInfoUseCaseProvider = userInfoUseCaseProvider;
    this.errorMessageMapperProvider = errorMessageMapperProvider;
    this.fetchStringResourceProvider = fetchStringResourceProvider;
  }

  /**
   * Every call resolves all six dependencies again, so the view model gets whatever each provider
   * returns at that moment.
   */
  @Override
  public ManifestVm get() {
    return newInstance(fetchInfrastructureLocalDataUseCaseProvider.get(), manifestUseCaseProvider.get(), fetchUserMainInfoUseCaseProvider.get(), userInfoUseCaseProvider.get(), errorMessageMapperProvider.get(), fetchStringResourceProvider.get());
  }

  /**
   * This is the only way to obtain the factory, since the constructor is private. Nothing is
   * created until get runs.
   */
  public static ManifestVm_Factory create(
      Provider<FetchInfrastructureLocalDataUseCase> fetchInfrastructureLocalDataUseCaseProvider,
      Provider<ManifestUseCase> manifestUseCaseProvider,
      Provider<FetchUserMainInfoUseCase> fetchUserMainInfoUseCaseProvider,
      Provider<FetchUserMainInfoUseCase> userInfoUseCaseProvider,
      Provider<ErrorMessageMapper> errorMessageMapperProvider,
      Provider<FetchStringResource> fetchStringResourceProvider) {
    return new ManifestVm_Factory(fetchInfrastructureLocalDataUseCaseProvider, manifestUseCaseProvider, fetchUserMainInfoUseCaseProvider, userInfoUseCaseProvider, errorMessageMapperProvider, fetchStringResourceProvider);
  }

  /**
   * The argument order must match the ManifestVm constructor exactly.
   */
  public static ManifestVm newInstance(
      FetchInfrastructureLocalDataUseCase fetchInfrastructureLocalDataUseCase,
      ManifestUseCase manifestUseCase, FetchUserMainInfoUseCase fetchUserMainInfoUseCase,
      FetchUserMainInfoUseCase userInfoUseCase, ErrorMessageMapper errorMessageMapper,
      FetchStringResource fetchStringResource) {
    return new ManifestVm(fetchInfrastructureLocalDataUseCase, manifestUseCase, fetchUserMainInfoUseCase, userInfoUseCase, errorMessageMapper, fetchStringResource);
  }
}
