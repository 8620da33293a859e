/*
 * Supplies ResendPodUseCase by passing an IResendPodRepository to ConsignmentsModule.INSTANCE.
 * create() stores the provider and get() resolves it on every call. The static provide method then
 * forwards the repository to the module and throws a NullPointerException if the module returns
 * null.
 */
package veldetra.app.driver.di.domain.useCase.home.consignments;

import veldetra.app.domain.repository.home.consignments.IResendPodRepository;
import veldetra.app.domain.usecase.home.consignments.consignmentDetail.ResendPodUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConsignmentsModule_ProvideResendPodUseCaseFactory implements Factory<ResendPodUseCase> {
  // The factory's only dependency; it keeps no other state.
  private final Provider<IResendPodRepository> iResendPodRepositoryProvider;

  private ConsignmentsModule_ProvideResendPodUseCaseFactory(Provider<IResendPodRepository> iResendPodRepositoryProvider) {
    this.iResendPodRepositoryProvider = iResendPodRepositoryProvider;
  }

  @Override
  public ResendPodUseCase get() {
    return provideResendPodUseCase(iResendPodRepositoryProvider.get());
  }

  public static ConsignmentsModule_ProvideResendPodUseCaseFactory create(Provider<IResendPodRepository> iResendPodRepositoryProvider) {
    return new ConsignmentsModule_ProvideResendPodUseCaseFactory(iResendPodRepositoryProvider);
  }

  // Usable directly when a repository is already in hand.
  public static ResendPodUseCase provideResendPodUseCase(IResendPodRepository iResendPodRepository) {
    return Preconditions.checkNotNullFromProvides(ConsignmentsModule.INSTANCE.provideResendPodUseCase(iResendPodRepository));
  }
}
