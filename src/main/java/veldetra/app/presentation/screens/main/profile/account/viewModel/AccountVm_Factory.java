/*
 * Builds AccountVm instances for Dagger. create wraps a provider of the fetch-user use case. Each
 * get call asks that provider for a use case and passes it to newInstance, which runs the
 * AccountVm constructor. newInstance can also be called directly with a use case already in hand.
 */
package veldetra.app.presentation.screens.main.profile.account.viewModel;

import veldetra.app.domain.usecase.FetchUserMainInfoUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AccountVm_Factory implements Factory<AccountVm> {
  private final Provider<FetchUserMainInfoUseCase> fetchUserUseCaseProvider;

  private AccountVm_Factory(Provider<FetchUserMainInfoUseCase> fetchUserUseCaseProvider) {
    this.fetchUserUseCaseProvider = fetchUserUseCaseProvider;
  }

  @Override
  public AccountVm get() {
    return newInstance(fetchUserUseCaseProvider.get());
  }

  public static AccountVm_Factory create(
      Provider<FetchUserMainInfoUseCase> fetchUserUseCaseProvider) {
    return new AccountVm_Factory(fetchUserUseCaseProvider);
  }

  public static AccountVm newInstance(FetchUserMainInfoUseCase fetchUserUseCase) {
    return new AccountVm(fetchUserUseCase);
  }
}
