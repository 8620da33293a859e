/*
 * Produces WalletUseCase for injection: get() asks the IProfileRepository provider for a
 * repository and hands it to provideWalletUseCase, which delegates to ProfileModule.INSTANCE and
 * refuses a null return.
 */
package veldetra.app.driver.di.domain.useCase.profile;

import veldetra.app.domain.repository.profile.IProfileRepository;
import veldetra.app.domain.usecase.home.profile.wallet.WalletUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProfileModule_ProvideWalletUseCaseFactory implements Factory<WalletUseCase> {
  private final Provider<IProfileRepository> iProfileRepositoryProvider;

  private ProfileModule_ProvideWalletUseCaseFactory(Provider<IProfileRepository> iProfileRepositoryProvider) {
    this.iProfileRepositoryProvider = iProfileRepositoryProvider;
  }

  @Override
  public WalletUseCase get() {
    // No instance is kept here, so calling get() twice runs the module method twice. Sharing one
    // WalletUseCase depends on the component's scoping of this binding.
    return provideWalletUseCase(iProfileRepositoryProvider.get());
  }

  public static ProfileModule_ProvideWalletUseCaseFactory create(Provider<IProfileRepository> iProfileRepositoryProvider) {
    return new ProfileModule_ProvideWalletUseCaseFactory(iProfileRepositoryProvider);
  }

  public static WalletUseCase provideWalletUseCase(IProfileRepository iProfileRepository) {
    return Preconditions.checkNotNullFromProvides(ProfileModule.INSTANCE.provideWalletUseCase(iProfileRepository));
  }
}
