/*
 * Builds WalletVm instances for Dagger from four held providers. Each get() reads one value from
 * every provider and passes the four to the WalletVm constructor through newInstance. The
 * constructor is private, so create() is the only way to obtain a factory. newInstance() builds a
 * WalletVm from dependencies the caller already holds, with no providers involved.
 */
package veldetra.app.presentation.screens.main.profile.wallet.viewModel;

import veldetra.app.domain.usecase.FetchUserMainInfoUseCase;
import veldetra.app.domain.usecase.home.profile.wallet.WalletUseCase;
import veldetra.app.presentation.util.exception.ErrorMessageMapper;
import veldetra.app.presentation.util.string.FetchStringResource;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class WalletVm_Factory implements Factory<WalletVm> {
  private final Provider<FetchUserMainInfoUseCase> fetchUserUseCaseProvider;

  private final Provider<WalletUseCase> walletUseCaseProvider;

  private final Provider<FetchStringResource> fetchStringResourceProvider;

  private final Provider<ErrorMessageMapper> errorMessageMapperProvider;

  private WalletVm_Factory(Provider<FetchUserMainInfoUseCase> fetchUserUseCaseProvider,
      Provider<WalletUseCase> walletUseCaseProvider,
      Provider<FetchStringResource> fetchStringResourceProvider,
      Provider<ErrorMessageMapper> errorMessageMapperProvider) {
    this.fetchUserUseCaseProvider = fetchUserUseCaseProvider;
    this.walletUseCaseProvider = walletUseCaseProvider;
    this.fetchStringResourceProvider = fetchStringResourceProvider;
    this.errorMessageMapperProvider = errorMessageMapperProvider;
  }

  @Override
  public WalletVm get() {
    // Providers are read on every call in the constructor's parameter order. Whether two WalletVm
    // instances share a use case depends on how each provider is scoped, not on this factory.
    return newInstance(fetchUserUseCaseProvider.get(), walletUseCaseProvider.get(), fetchStringResourceProvider.get(), errorMessageMapperProvider.get());
  }

  public static WalletVm_Factory create(
      Provider<FetchUserMainInfoUseCase> fetchUserUseCaseProvider,
      Provider<WalletUseCase> walletUseCaseProvider,
      Provider<FetchStringResource> fetchStringResourceProvider,
      Provider<ErrorMessageMapper> errorMessageMapperProvider) {
    return new WalletVm_Factory(fetchUserUseCaseProvider, walletUseCaseProvider, fetchStringResourceProvider, errorMessageMapperProvider);
  }

  /**
   * Arguments are passed straight through in the same order, so a caller must supply the
   * fetch-user use case first and the error mapper last.
   */
  public static WalletVm newInstance(FetchUserMainInfoUseCase fetchUserUseCase,
      WalletUseCase walletUseCase, FetchStringResource fetchStringResource,
      ErrorMessageMapper errorMessageMapper) {
    return new WalletVm(fetchUserUseCase, walletUseCase, fetchStringResource, errorMessageMapper);
  }
}
