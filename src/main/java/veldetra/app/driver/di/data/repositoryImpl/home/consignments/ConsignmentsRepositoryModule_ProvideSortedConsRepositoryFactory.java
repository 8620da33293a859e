/*
 * Provides an ISortedConsRepository backed by the local AppDatabase, unlike the other consignments
 * bindings here, which take the network API. get() resolves the database provider at call time and
 * lets ConsignmentsRepositoryModule.INSTANCE build the repository, rejecting a null result with
 * NullPointerException.
 */
package veldetra.app.driver.di.data.repositoryImpl.home.consignments;

import veldetra.app.data.local.room.database.AppDatabase;
import veldetra.app.domain.repository.home.consignments.ISortedConsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConsignmentsRepositoryModule_ProvideSortedConsRepositoryFactory implements Factory<ISortedConsRepository> {
  private final Provider<AppDatabase> appDatabaseProvider;

  private ConsignmentsRepositoryModule_ProvideSortedConsRepositoryFactory(
      Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public ISortedConsRepository get() {
    // The database is taken from its provider on each call, so this factory never holds a database
    // reference itself.
    return provideSortedConsRepository(appDatabaseProvider.get());
  }

  public static ConsignmentsRepositoryModule_ProvideSortedConsRepositoryFactory create(
      Provider<AppDatabase> appDatabaseProvider) {
    return new ConsignmentsRepositoryModule_ProvideSortedConsRepositoryFactory(appDatabaseProvider);
  }

  public static ISortedConsRepository provideSortedConsRepository(AppDatabase appDatabase) {
    return Preconditions.checkNotNullFromProvides(ConsignmentsRepositoryModule.INSTANCE.provideSortedConsRepository(appDatabase));
  }
}
