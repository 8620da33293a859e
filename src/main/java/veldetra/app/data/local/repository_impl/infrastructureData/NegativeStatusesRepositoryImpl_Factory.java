/*
 * Builds NegativeStatusesRepositoryImpl instances for Dagger from a provider of
 * NegativeStatusesDao: create wraps the provider, and get asks it for a DAO and passes that to
 * newInstance, which calls the constructor.
 */
package veldetra.app.data.local.repository_impl.infrastructureData;

import veldetra.app.data.local.room.dao.NegativeStatusesDao;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NegativeStatusesRepositoryImpl_Factory implements Factory<NegativeStatusesRepositoryImpl> {
  private final Provider<NegativeStatusesDao> negativeStatusesDaoProvider;

  private NegativeStatusesRepositoryImpl_Factory(
      Provider<NegativeStatusesDao> negativeStatusesDaoProvider) {
    this.negativeStatusesDaoProvider = negativeStatusesDaoProvider;
  }

  @Override
  public NegativeStatusesRepositoryImpl get() {
    // Each call constructs a new repository, and the DAO provider is asked again every time.
    return newInstance(negativeStatusesDaoProvider.get());
  }

  public static NegativeStatusesRepositoryImpl_Factory create(
      Provider<NegativeStatusesDao> negativeStatusesDaoProvider) {
    return new NegativeStatusesRepositoryImpl_Factory(negativeStatusesDaoProvider);
  }

  /**
   * Also usable directly when a DAO is already at hand.
   */
  public static NegativeStatusesRepositoryImpl newInstance(NegativeStatusesDao negativeStatusesDao) {
    return new NegativeStatusesRepositoryImpl(negativeStatusesDao);
  }
}
