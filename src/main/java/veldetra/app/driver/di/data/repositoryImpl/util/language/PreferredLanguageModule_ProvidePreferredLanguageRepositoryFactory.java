/*
 * Dagger factory for IPreferredLanguageRepository. get() resolves the DataStoreHelper and passes
 * it to PreferredLanguageModule's providePreferredLanguageRepository. The result is null-checked
 * before it is returned.
 */
package veldetra.app.driver.di.data.repositoryImpl.util.language;

import veldetra.app.data.local.dataStore.DataStoreHelper;
import veldetra.app.domain.repository.util.language.IPreferredLanguageRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PreferredLanguageModule_ProvidePreferredLanguageRepositoryFactory implements Factory<IPreferredLanguageRepository> {
  private final Provider<DataStoreHelper> dataStoreHelperProvider;

  private PreferredLanguageModule_ProvidePreferredLanguageRepositoryFactory(Provider<DataStoreHelper> dataStoreHelperProvider) {
    this.dataStoreHelperProvider = dataStoreHelperProvider;
  }

  // Calls the provider and the module again each time; the single instance promised by @Singleton
  // has to come from the scoping around this factory.
  @Override
  public IPreferredLanguageRepository get() {
    return providePreferredLanguageRepository(dataStoreHelperProvider.get());
  }

  public static PreferredLanguageModule_ProvidePreferredLanguageRepositoryFactory create(Provider<DataStoreHelper> dataStoreHelperProvider) {
    return new PreferredLanguageModule_ProvidePreferredLanguageRepositoryFactory(dataStoreHelperProvider);
  }

  // checkNotNullFromProvides throws NullPointerException if the module returns null.
  public static IPreferredLanguageRepository providePreferredLanguageRepository(DataStoreHelper dataStoreHelper) {
    return Preconditions.checkNotNullFromProvides(PreferredLanguageModule.INSTANCE.providePreferredLanguageRepository(dataStoreHelper));
  }
}
