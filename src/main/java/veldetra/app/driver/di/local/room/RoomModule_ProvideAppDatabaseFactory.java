/*
 * Builds AppDatabase for injection: get() reads a Context from the stored provider and passes it
 * to provideAppDatabase, which calls RoomModule.INSTANCE and throws on a null result.
 */
package veldetra.app.driver.di.local.room;

import android.content.Context;

import veldetra.app.data.local.room.database.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RoomModule_ProvideAppDatabaseFactory implements Factory<AppDatabase> {
  private final Provider<Context> contextProvider;

  private RoomModule_ProvideAppDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppDatabase get() {
    // Each call runs the Room builder again. The one database instance required by @Singleton is
    // kept by the component's caching of this factory.
    return provideAppDatabase(contextProvider.get());
  }

  public static RoomModule_ProvideAppDatabaseFactory create(Provider<Context> contextProvider) {
    return new RoomModule_ProvideAppDatabaseFactory(contextProvider);
  }

  public static AppDatabase provideAppDatabase(Context context) {
    return Preconditions.checkNotNullFromProvides(RoomModule.INSTANCE.provideAppDatabase(context));
  }
}
