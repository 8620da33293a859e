/*
 * Dagger factory for NegativeStatusesDao. get() resolves the AppDatabase and asks
 * InfrastructureDataRepositoryModule's provideNegativeStatusesDao for the DAO. The result must not
 * be null.
 */
package veldetra.app.driver.di.data.repositoryImpl.util.infrastructureData;

import veldetra.app.data.local.room.dao.NegativeStatusesDao;
import veldetra.app.data.local.room.database.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InfrastructureDataRepositoryModule_ProvideNegativeStatusesDaoFactory implements Factory<NegativeStatusesDao> {
  private final Provider<AppDatabase> appDatabaseProvider;

  private InfrastructureDataRepositoryModule_ProvideNegativeStatusesDaoFactory(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  // Resolves the database and calls the module again on each call; nothing is cached here.
  @Override
  public NegativeStatusesDao get() {
    return provideNegativeStatusesDao(appDatabaseProvider.get());
  }

  public static InfrastructureDataRepositoryModule_ProvideNegativeStatusesDaoFactory create(Provider<AppDatabase> appDatabaseProvider) {
    return new InfrastructureDataRepositoryModule_ProvideNegativeStatusesDaoFactory(appDatabaseProvider);
  }

  // A null DAO from the module method becomes a NullPointerException instead of being injected.
  public static NegativeStatusesDao provideNegativeStatusesDao(AppDatabase appDatabase) {
    return Preconditions.checkNotNullFromProvides(InfrastructureDataRepositoryModule.INSTANCE.provideNegativeStatusesDao(appDatabase));
  }
}
