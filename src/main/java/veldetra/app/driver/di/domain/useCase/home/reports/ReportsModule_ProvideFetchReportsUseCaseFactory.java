/*
 * Supplies FetchReportsUseCase by passing a FetchReportRepository to ReportsModule.INSTANCE, the
 * object declared in ReportsModule.kt. get() resolves the repository and delegates to the static
 * provide method, which adds a null check on the module's result.
 */
package veldetra.app.driver.di.domain.useCase.home.reports;

import veldetra.app.domain.repository.home.reports.FetchReportRepository;
import veldetra.app.domain.usecase.home.reports.FetchReportsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReportsModule_ProvideFetchReportsUseCaseFactory implements Factory<FetchReportsUseCase> {
  private final Provider<FetchReportRepository> fetchReportRepositoryProvider;

  private ReportsModule_ProvideFetchReportsUseCaseFactory(Provider<FetchReportRepository> fetchReportRepositoryProvider) {
    this.fetchReportRepositoryProvider = fetchReportRepositoryProvider;
  }

  // Every call invokes the module afresh, so the single instance declared by @Singleton must be
  // kept by whatever holds this factory.
  @Override
  public FetchReportsUseCase get() {
    return provideFetchReportsUseCase(fetchReportRepositoryProvider.get());
  }

  public static ReportsModule_ProvideFetchReportsUseCaseFactory create(Provider<FetchReportRepository> fetchReportRepositoryProvider) {
    return new ReportsModule_ProvideFetchReportsUseCaseFactory(fetchReportRepositoryProvider);
  }

  // Throws a NullPointerException if the module returns null.
  public static FetchReportsUseCase provideFetchReportsUseCase(FetchReportRepository fetchReportRepository) {
    return Preconditions.checkNotNullFromProvides(ReportsModule.INSTANCE.provideFetchReportsUseCase(fetchReportRepository));
  }
}
