/*
 * Fills four fields of an already-built SyncLocationService. injectMembers pulls one value from
 * each provider and assigns them in a fixed order: location fetching, location sending, user info,
 * then the Context stored as appContext. Each static inject method is a single field assignment,
 * so any of them can be called alone by code that already has the value. No check is made on the
 * values, so whatever a provider returns, including null, is stored as-is.
 */
package veldetra.app.presentation.util.service;

import android.content.Context;

import veldetra.app.domain.usecase.FetchUserMainInfoUseCase;
import veldetra.app.domain.usecase.gps.SendLocationUseCase;
import veldetra.app.domain.usecase.util.FetchLocationUseCase;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * The four providers are captured once at creation and reused for every service instance this
 * injector handles.
 */
public final class SyncLocationService_MembersInjector implements MembersInjector<SyncLocationService> {
  private final Provider<FetchLocationUseCase> fetchLocationUseCaseProvider;

  private final Provider<SendLocationUseCase> sendLocationUseCaseProvider;

  private final Provider<FetchUserMainInfoUseCase> fetchUserMainInfoUseCaseProvider;

  private final Provider<Context> appContextProvider;

  private SyncLocationService_MembersInjector(
      Provider<FetchLocationUseCase> fetchLocationUseCaseProvider,
      Provider<SendLocationUseCase> sendLocationUseCaseProvider,
      Provider<FetchUserMainInfoUseCase> fetchUserMainInfoUseCaseProvider,
      Provider<Context> appContextProvider) {
    this.fetchLocationUseCaseProvider = fetchLocationUseCaseProvider;
    this.sendLocationUseCaseProvider = sendLocationUseCaseProvider;
    this.fetchUserMainInfoUseCaseProvider = fetchUserMainInfoUseCaseProvider;
    this.appContextProvider = appContextProvider;
  }

  public static MembersInjector<SyncLocationService> create(
      Provider<FetchLocationUseCase> fetchLocationUseCaseProvider,
      Provider<SendLocationUseCase> sendLocationUseCaseProvider,
      Provider<FetchUserMainInfoUseCase> fetchUserMainInfoUseCaseProvider,
      Provider<Context> appContextProvider) {
    return new SyncLocationService_MembersInjector(fetchLocationUseCaseProvider, sendLocationUseCaseProvider, fetchUserMainInfoUseCaseProvider, appContextProvider);
  }

  /**
   * Assignment order only matters if a provider's get() has side effects. Once this method
   * returns, all four fields have been overwritten, even those the service had already set.
   */
  @Override
  public void injectMembers(SyncLocationService instance) {
    injectFetchLocationUseCase(instance, fetchLocationUseCaseProvider.get());
    injectSendLocationUseCase(instance, sendLocationUseCaseProvider.get());
    injectFetchUserMainInfoUseCase(instance, fetchUserMainInfoUseCaseProvider.get());
    injectAppContext(instance, appContextProvider.get());
  }

  public static void injectFetchLocationUseCase(SyncLocationService instance,
      FetchLocationUseCase fetchLocationUseCase) {
    instance.fetchLocationUseCase = fetchLocationUseCase;
  }

  public static void injectSendLocationUseCase(SyncLocationService instance,
      SendLocationUseCase sendLocationUseCase) {
    instance.sendLocationUseCase = sendLocationUseCase;
  }

  public static void injectFetchUserMainInfoUseCase(SyncLocationService instance,
      FetchUserMainInfoUseCase fetchUserMainInfoUseCase) {
    instance.fetchUserMainInfoUseCase = fetchUserMainInfoUseCase;
  }

  /**
   * The Context comes from whichever binding backs appContextProvider. This method stores it
   * without inspecting its type.
   */
  public static void injectAppContext(SyncLocationService instance, Context appContext) {
    instance.appContext = appContext;
  }
}
