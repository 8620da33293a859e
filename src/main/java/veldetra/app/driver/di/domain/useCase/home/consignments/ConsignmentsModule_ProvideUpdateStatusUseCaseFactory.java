/*
 * Supplies UpdateStatusUseCase by handing an UpdateStatusRepository to
 * ConsignmentsModule.INSTANCE. The factory stores one provider from create() and resolves it
 * whenever get() runs. It returns the module's result after the null check in the static provide
 * method.
 */
package veldetra.app.driver.di.domain.useCase.home.consignments;

import veldetra.app.domain.repository.home.consignments.UpdateStatusRepository;
import veldetra.app.domain.usecase.home.consignments.consignmentDetail.UpdateStatusUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConsignmentsModule_ProvideUpdateStatusUseCaseFactory implements Factory<UpdateStatusUseCase> {
  private final Provider<UpdateStatusRepository> updateStatusRepositoryProvider;

  private ConsignmentsModule_ProvideUpdateStatusUseCaseFactory(Provider<UpdateStatusRepository> updateStatusRepositoryProvider) {
    this.updateStatusRepositoryProvider = updateStatusRepositoryProvider;
  }

  // Each call goes back to the module, so any sharing of a single use case instance depends on
  // scoping outside this class.
  @Override
  public UpdateStatusUseCase get() {
    return provideUpdateStatusUseCase(updateStatusRepositoryProvider.get());
  }

  public static ConsignmentsModule_ProvideUpdateStatusUseCaseFactory create(Provider<UpdateStatusRepository> updateStatusRepositoryProvider) {
    return new ConsignmentsModule_ProvideUpdateStatusUseCaseFactory(updateStatusRepositoryProvider);
  }

  // A null return fails here with a NullPointerException.
  public static UpdateStatusUseCase provideUpdateStatusUseCase(UpdateStatusRepository updateStatusRepository) {
    return Preconditions.checkNotNullFromProvides(ConsignmentsModule.INSTANCE.provideUpdateStatusUseCase(updateStatusRepository));
  }
}
