/*
 * Supplies FirstRequestPermissionRepository by reading a DataStoreHelper from its provider and
 * passing it to RequestPermissionFirstTimeRepositoryModule.INSTANCE. get() and the static provide
 * method share the same path, so injection and direct calls build the result the same way. The
 * factory keeps no instance, so the single shared instance declared on the module method must be
 * held by whatever wraps this factory.
 */
package veldetra.app.driver.di.data.repositoryImpl.util.location;

import veldetra.app.data.local.dataStore.DataStoreHelper;
import veldetra.app.domain.repository.util.permission.FirstRequestPermissionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RequestPermissionFirstTimeRepositoryModule_ProvideRequestPermissionFirstTimeRepositoryFactory implements Factory<FirstRequestPermissionRepository> {
  // The DataStoreHelper is resolved again on each get(); whether that yields one shared helper
  // depends on the helper's own binding.
  private final Provider<DataStoreHelper> dataStoreHelperProvider;

  private RequestPermissionFirstTimeRepositoryModule_ProvideRequestPermissionFirstTimeRepositoryFactory(Provider<DataStoreHelper> dataStoreHelperProvider) {
    this.dataStoreHelperProvider = dataStoreHelperProvider;
  }

  @Override
  public FirstRequestPermissionRepository get() {
    return provideRequestPermissionFirstTimeRepository(dataStoreHelperProvider.get());
  }

  public static RequestPermissionFirstTimeRepositoryModule_ProvideRequestPermissionFirstTimeRepositoryFactory create(Provider<DataStoreHelper> dataStoreHelperProvider) {
    return new RequestPermissionFirstTimeRepositoryModule_ProvideRequestPermissionFirstTimeRepositoryFactory(dataStoreHelperProvider);
  }

  // A null return from the module triggers a NullPointerException through
  // checkNotNullFromProvides.
  public static FirstRequestPermissionRepository provideRequestPermissionFirstTimeRepository(DataStoreHelper dataStoreHelper) {
    return Preconditions.checkNotNullFromProvides(RequestPermissionFirstTimeRepositoryModule.INSTANCE.provideRequestPermissionFirstTimeRepository(dataStoreHelper));
  }
}
