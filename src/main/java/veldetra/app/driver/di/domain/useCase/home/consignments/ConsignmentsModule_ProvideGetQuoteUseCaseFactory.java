/*
 * Supplies GetQuoteUseCase from an IGetQuoteRepository through ConsignmentsModule.INSTANCE. get()
 * resolves the repository and then calls the static provide method, which passes it to the module
 * and rejects a null result.
 */
package veldetra.app.driver.di.domain.useCase.home.consignments;

import veldetra.app.domain.repository.home.consignments.IGetQuoteRepository;
import veldetra.app.domain.usecase.home.consignments.createCon.GetQuoteUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConsignmentsModule_ProvideGetQuoteUseCaseFactory implements Factory<GetQuoteUseCase> {
  // Resolved each time get() runs; the factory keeps no reference to the repository itself.
  private final Provider<IGetQuoteRepository> iGetQuoteRepositoryProvider;

  private ConsignmentsModule_ProvideGetQuoteUseCaseFactory(Provider<IGetQuoteRepository> iGetQuoteRepositoryProvider) {
    this.iGetQuoteRepositoryProvider = iGetQuoteRepositoryProvider;
  }

  // Each call yields whatever the module method returns for the freshly resolved repository.
  @Override
  public GetQuoteUseCase get() {
    return provideGetQuoteUseCase(iGetQuoteRepositoryProvider.get());
  }

  public static ConsignmentsModule_ProvideGetQuoteUseCaseFactory create(Provider<IGetQuoteRepository> iGetQuoteRepositoryProvider) {
    return new ConsignmentsModule_ProvideGetQuoteUseCaseFactory(iGetQuoteRepositoryProvider);
  }

  public static GetQuoteUseCase provideGetQuoteUseCase(IGetQuoteRepository iGetQuoteRepository) {
    return Preconditions.checkNotNullFromProvides(ConsignmentsModule.INSTANCE.provideGetQuoteUseCase(iGetQuoteRepository));
  }
}
