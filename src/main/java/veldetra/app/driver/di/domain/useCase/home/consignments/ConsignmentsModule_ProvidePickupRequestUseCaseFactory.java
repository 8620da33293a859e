/*
 * Supplies PickupRequestUseCase, built by ConsignmentsModule.INSTANCE from an
 * IpickupRequestRepository. The factory holds only the repository provider; get() resolves it and
 * delegates to the static provide method, which forwards it to the module and applies the null
 * check.
 */
package veldetra.app.driver.di.domain.useCase.home.consignments;

import veldetra.app.domain.repository.home.consignments.IpickupRequestRepository;
import veldetra.app.domain.usecase.home.consignments.createCon.PickupRequestUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConsignmentsModule_ProvidePickupRequestUseCaseFactory implements Factory<PickupRequestUseCase> {
  private final Provider<IpickupRequestRepository> ipickupRequestRepositoryProvider;

  private ConsignmentsModule_ProvidePickupRequestUseCaseFactory(Provider<IpickupRequestRepository> ipickupRequestRepositoryProvider) {
    this.ipickupRequestRepositoryProvider = ipickupRequestRepositoryProvider;
  }

  // Nothing is stored between calls, so each call produces a new module invocation.
  @Override
  public PickupRequestUseCase get() {
    return providePickupRequestUseCase(ipickupRequestRepositoryProvider.get());
  }

  public static ConsignmentsModule_ProvidePickupRequestUseCaseFactory create(Provider<IpickupRequestRepository> ipickupRequestRepositoryProvider) {
    return new ConsignmentsModule_ProvidePickupRequestUseCaseFactory(ipickupRequestRepositoryProvider);
  }

  // A null from the module raises a NullPointerException here, so injection sites never receive
  // null.
  public static PickupRequestUseCase providePickupRequestUseCase(IpickupRequestRepository ipickupRequestRepository) {
    return Preconditions.checkNotNullFromProvides(ConsignmentsModule.INSTANCE.providePickupRequestUseCase(ipickupRequestRepository));
  }
}
