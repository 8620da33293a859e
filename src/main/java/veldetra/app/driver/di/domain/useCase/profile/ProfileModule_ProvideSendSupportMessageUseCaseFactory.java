/*
 * Supplies SupportMessageUseCase to the graph from ProfileModule's
 * provideSendSupportMessageUseCase, using an IProfileRepository read from the stored provider. The
 * bound type is SupportMessageUseCase, so the method name plays no part in which injection sites
 * receive it.
 */
package veldetra.app.driver.di.domain.useCase.profile;

import veldetra.app.domain.repository.profile.IProfileRepository;
import veldetra.app.domain.usecase.home.profile.supportMessage.SupportMessageUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProfileModule_ProvideSendSupportMessageUseCaseFactory implements Factory<SupportMessageUseCase> {
  private final Provider<IProfileRepository> iProfileRepositoryProvider;

  private ProfileModule_ProvideSendSupportMessageUseCaseFactory(Provider<IProfileRepository> iProfileRepositoryProvider) {
    this.iProfileRepositoryProvider = iProfileRepositoryProvider;
  }

  @Override
  public SupportMessageUseCase get() {
    return provideSendSupportMessageUseCase(iProfileRepositoryProvider.get());
  }

  public static ProfileModule_ProvideSendSupportMessageUseCaseFactory create(Provider<IProfileRepository> iProfileRepositoryProvider) {
    return new ProfileModule_ProvideSendSupportMessageUseCaseFactory(iProfileRepositoryProvider);
  }

  // Callable without a factory when a repository is already at hand. It calls
  // ProfileModule.INSTANCE and throws a NullPointerException on a null result.
  public static SupportMessageUseCase provideSendSupportMessageUseCase(IProfileRepository iProfileRepository) {
    return Preconditions.checkNotNullFromProvides(ProfileModule.INSTANCE.provideSendSupportMessageUseCase(iProfileRepository));
  }
}
