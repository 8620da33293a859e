/*
 * Dagger factory for LocalUserMainInfoRepository. get() resolves the DataStoreHelper and passes it
 * to LocalAuthModule's provider method. That method returns LocalUserMainInfoRepositoryImpl, and
 * the result is null-checked before it is returned.
 */
package veldetra.app.driver.di.data.repositoryImpl.login;

import veldetra.app.data.local.dataStore.DataStoreHelper;
import veldetra.app.domain.repository.login.LocalUserMainInfoRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LocalAuthModule_ProvideLocalAuthTokenRepositoryImplFactory implements Factory<LocalUserMainInfoRepository> {
  private final Provider<DataStoreHelper> dataStoreHelperProvider;

  private LocalAuthModule_ProvideLocalAuthTokenRepositoryImplFactory(Provider<DataStoreHelper> dataStoreHelperProvider) {
    this.dataStoreHelperProvider = dataStoreHelperProvider;
  }

  // Asks the DataStoreHelper provider and the module again on every call; any single shared
  // instance must come from the scoping around this factory.
  @Override
  public LocalUserMainInfoRepository get() {
    return provideLocalAuthTokenRepositoryImpl(dataStoreHelperProvider.get());
  }

  public static LocalAuthModule_ProvideLocalAuthTokenRepositoryImplFactory create(Provider<DataStoreHelper> dataStoreHelperProvider) {
    return new LocalAuthModule_ProvideLocalAuthTokenRepositoryImplFactory(dataStoreHelperProvider);
  }

  // A null result from the module method raises NullPointerException here.
  public static LocalUserMainInfoRepository provideLocalAuthTokenRepositoryImpl(DataStoreHelper dataStoreHelper) {
    return Preconditions.checkNotNullFromProvides(LocalAuthModule.INSTANCE.provideLocalAuthTokenRepositoryImpl(dataStoreHelper));
  }
}
