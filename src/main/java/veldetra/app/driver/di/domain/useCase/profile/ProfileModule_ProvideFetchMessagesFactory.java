/*
 * Provides FetchMessagesUseCase for injection by passing an IProfileRepository, taken from the
 * stored provider, to ProfileModule's provideFetchMessages. create() is the only way to build the
 * factory. get() does the lazy lookup, and the static method does the module call and its null
 * check.
 */
package veldetra.app.driver.di.domain.useCase.profile;

import veldetra.app.domain.repository.profile.IProfileRepository;
import veldetra.app.domain.usecase.home.profile.messages.FetchMessagesUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProfileModule_ProvideFetchMessagesFactory implements Factory<FetchMessagesUseCase> {
  private final Provider<IProfileRepository> iProfileRepositoryProvider;

  private ProfileModule_ProvideFetchMessagesFactory(Provider<IProfileRepository> iProfileRepositoryProvider) {
    this.iProfileRepositoryProvider = iProfileRepositoryProvider;
  }

  @Override
  public FetchMessagesUseCase get() {
    // Each call yields whatever the module returns for the current repository. Nothing is cached
    // in this factory.
    return provideFetchMessages(iProfileRepositoryProvider.get());
  }

  public static ProfileModule_ProvideFetchMessagesFactory create(Provider<IProfileRepository> iProfileRepositoryProvider) {
    return new ProfileModule_ProvideFetchMessagesFactory(iProfileRepositoryProvider);
  }

  public static FetchMessagesUseCase provideFetchMessages(IProfileRepository iProfileRepository) {
    return Preconditions.checkNotNullFromProvides(ProfileModule.INSTANCE.provideFetchMessages(iProfileRepository));
  }
}
