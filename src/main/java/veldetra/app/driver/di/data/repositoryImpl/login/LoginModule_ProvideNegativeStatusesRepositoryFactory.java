/*
 * Dagger factory that exposes a NegativeStatusesRepositoryImpl as the NegativeStatusesRepository
 * interface. get() resolves the implementation from its provider and passes it through
 * LoginModule's provideNegativeStatusesRepository. It then rejects a null result.
 */
package veldetra.app.driver.di.data.repositoryImpl.login;

import veldetra.app.data.local.repository_impl.infrastructureData.NegativeStatusesRepositoryImpl;
import veldetra.app.domain.repository.home.consignments.NegativeStatusesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoginModule_ProvideNegativeStatusesRepositoryFactory implements Factory<NegativeStatusesRepository> {
  // Supplies the concrete implementation; the module method decides what is returned for the
  // interface.
  private final Provider<NegativeStatusesRepositoryImpl> negativeStatusesRepositoryImplProvider;

  private LoginModule_ProvideNegativeStatusesRepositoryFactory(Provider<NegativeStatusesRepositoryImpl> negativeStatusesRepositoryImplProvider) {
    this.negativeStatusesRepositoryImplProvider = negativeStatusesRepositoryImplProvider;
  }

  // Resolves the implementation again on each call; whether that is a shared object depends on the
  // provider.
  @Override
  public NegativeStatusesRepository get() {
    return provideNegativeStatusesRepository(negativeStatusesRepositoryImplProvider.get());
  }

  public static LoginModule_ProvideNegativeStatusesRepositoryFactory create(Provider<NegativeStatusesRepositoryImpl> negativeStatusesRepositoryImplProvider) {
    return new LoginModule_ProvideNegativeStatusesRepositoryFactory(negativeStatusesRepositoryImplProvider);
  }

  // checkNotNullFromProvides throws NullPointerException if the module returns null.
  public static NegativeStatusesRepository provideNegativeStatusesRepository(NegativeStatusesRepositoryImpl negativeStatusesRepositoryImpl) {
    return Preconditions.checkNotNullFromProvides(LoginModule.INSTANCE.provideNegativeStatusesRepository(negativeStatusesRepositoryImpl));
  }
}
