/*
 * Builds DataStoreHelper for injection by passing a Context from the stored provider to
 * DataStoreHelperModule's provideDataStoreHelperModule and rejecting a null result.
 */
package veldetra.app.driver.di.local;

import android.content.Context;

import veldetra.app.data.local.dataStore.DataStoreHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DataStoreHelperModule_ProvideDataStoreHelperModuleFactory implements Factory<DataStoreHelper> {
  private final Provider<Context> contextProvider;

  private DataStoreHelperModule_ProvideDataStoreHelperModuleFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DataStoreHelper get() {
    // This creates a new DataStoreHelper per call. The single instance that the module's
    // @Singleton asks for is kept by the component wrapping this factory, not here.
    return provideDataStoreHelperModule(contextProvider.get());
  }

  public static DataStoreHelperModule_ProvideDataStoreHelperModuleFactory create(Provider<Context> contextProvider) {
    return new DataStoreHelperModule_ProvideDataStoreHelperModuleFactory(contextProvider);
  }

  public static DataStoreHelper provideDataStoreHelperModule(Context context) {
    return Preconditions.checkNotNullFromProvides(DataStoreHelperModule.INSTANCE.provideDataStoreHelperModule(context));
  }
}
