/*
 * Dagger factory for IFetchLocalInfrastructureDataRepository. get() resolves the AppDatabase and
 * passes it to InfrastructureDataRepositoryModule's provideFetchLocalInfrastructureDataRepository.
 * The result is null-checked before it is returned.
 */
package veldetra.app.driver.di.data.repositoryImpl.util.infrastructureData;

import veldetra.app.data.local.room.database.AppDatabase;
import veldetra.app.domain.repository.util.infrasructureData.IFetchLocalInfrastructureDataRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InfrastructureDataRepositoryModule_ProvideFetchLocalInfrastructureDataRepositoryFactory implements Factory<IFetchLocalInfrastructureDataRepository> {
  // Supplies the database; whether it is one shared instance depends on the provider bound for
  // AppDatabase.
  private final Provider<AppDatabase> appDatabaseProvider;

  private InfrastructureDataRepositoryModule_ProvideFetchLocalInfrastructureDataRepositoryFactory(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  // Calls the module again each time, so a new repository comes back per call unless this factory
  // sits behind a scoping provider.
  @Override
  public IFetchLocalInfrastructureDataRepository get() {
    return provideFetchLocalInfrastructureDataRepository(appDatabaseProvider.get());
  }

  public static InfrastructureDataRepositoryModule_ProvideFetchLocalInfrastructureDataRepositoryFactory create(Provider<AppDatabase> appDatabaseProvider) {
    return new InfrastructureDataRepositoryModule_ProvideFetchLocalInfrastructureDataRepositoryFactory(appDatabaseProvider);
  }

  // checkNotNullFromProvides throws NullPointerException if the module returns null.
  public static IFetchLocalInfrastructureDataRepository provideFetchLocalInfrastructureDataRepository(AppDatabase appDatabase) {
    return Preconditions.checkNotNullFromProvides(InfrastructureDataRepositoryModule.INSTANCE.provideFetchLocalInfrastructureDataRepository(appDatabase));
  }
}
