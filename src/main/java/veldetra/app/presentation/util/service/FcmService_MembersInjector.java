/*
 * Fills two fields of an FcmService that already exists, rather than constructing one.
 * injectMembers reads one value from each provider and stores it through the static inject
 * methods, which assign fetchUserMainInfoUseCase and then updateFcmTokenUseCase. Direct assignment
 * from this class requires both fields to be reachable from this package.
 */
package veldetra.app.presentation.util.service;

import veldetra.app.domain.usecase.FetchUserMainInfoUseCase;
import veldetra.app.domain.usecase.login.UpdateFcmTokenUseCase;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class FcmService_MembersInjector implements MembersInjector<FcmService> {
  private final Provider<FetchUserMainInfoUseCase> fetchUserMainInfoUseCaseProvider;

  private final Provider<UpdateFcmTokenUseCase> updateFcmTokenUseCaseProvider;

  private FcmService_MembersInjector(
      Provider<FetchUserMainInfoUseCase> fetchUserMainInfoUseCaseProvider,
      Provider<UpdateFcmTokenUseCase> updateFcmTokenUseCaseProvider) {
    this.fetchUserMainInfoUseCaseProvider = fetchUserMainInfoUseCaseProvider;
    this.updateFcmTokenUseCaseProvider = updateFcmTokenUseCaseProvider;
  }

  public static MembersInjector<FcmService> create(
      Provider<FetchUserMainInfoUseCase> fetchUserMainInfoUseCaseProvider,
      Provider<UpdateFcmTokenUseCase> updateFcmTokenUseCaseProvider) {
    return new FcmService_MembersInjector(fetchUserMainInfoUseCaseProvider, updateFcmTokenUseCaseProvider);
  }

  /**
   * Providers are read on each call, so calling this again on the same service replaces both
   * fields with whatever the providers return at that time.
   */
  @Override
  public void injectMembers(FcmService instance) {
    injectFetchUserMainInfoUseCase(instance, fetchUserMainInfoUseCaseProvider.get());
    injectUpdateFcmTokenUseCase(instance, updateFcmTokenUseCaseProvider.get());
  }

  /**
   * Being static, this setter can be used without an injector instance when the caller already
   * holds the use case.
   */
  public static void injectFetchUserMainInfoUseCase(FcmService instance,
      FetchUserMainInfoUseCase fetchUserMainInfoUseCase) {
    instance.fetchUserMainInfoUseCase = fetchUserMainInfoUseCase;
  }

  public static void injectUpdateFcmTokenUseCase(FcmService instance,
      UpdateFcmTokenUseCase updateFcmTokenUseCase) {
    instance.updateFcmTokenUseCase = updateFcmTokenUseCase;
  }
}
