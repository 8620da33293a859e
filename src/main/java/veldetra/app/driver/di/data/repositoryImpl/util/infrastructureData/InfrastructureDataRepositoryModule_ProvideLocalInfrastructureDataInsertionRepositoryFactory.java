/*
 * Dagger factory for ILocalInfrastructureDataInsertionRepository. get() resolves the AppDatabase
 * and passes it to InfrastructureDataRepositoryModule's
 * provideLocalInfrastructureDataInsertionRepository. A null result is rejected.
 */
package veldetra.app.driver.di.data.repositoryImpl.util.infrastructureData;

import veldetra.app.data.local.room.database.AppDatabase;
import veldetra.app.domain.repository.util.infrasructureData.ILocalInfrastructureDataInsertionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InfrastructureDataRepositoryModule_ProvideLocalInfrastructureDataInsertionRepositoryFactory implements Factory<ILocalInfrastructureDataInsertionRepository> {
  // Resolved once per get() call; sharing of the database object depends on the provider behind
  // it.
  private final Provider<AppDatabase> appDatabaseProvider;

  private InfrastructureDataRepositoryModule_ProvideLocalInfrastructureDataInsertionRepositoryFactory(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  // Runs the module method on every call, since this factory caches nothing.
  @Override
  public ILocalInfrastructureDataInsertionRepository get() {
    return provideLocalInfrastructureDataInsertionRepository(appDatabaseProvider.get());
  }

  public static InfrastructureDataRepositoryModule_ProvideLocalInfrastructureDataInsertionRepositoryFactory create(Provider<AppDatabase> appDatabaseProvider) {
    return new InfrastructureDataRepositoryModule_ProvideLocalInfrastructureDataInsertionRepositoryFactory(appDatabaseProvider);
  }

  // Throws NullPointerException through checkNotNullFromProvides if the module returns null.
  public static ILocalInfrastructureDataInsertionRepository provideLocalInfrastructureDataInsertionRepository(AppDatabase appDatabase) {
    return Preconditions.checkNotNullFromProvides(InfrastructureDataRepositoryModule.INSTANCE.provideLocalInfrastructureDataInsertionRepository(appDatabase));
  }
}
