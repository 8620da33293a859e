/*
 * Dagger factory for FetchReportRepository. Each get() call resolves the reports API, the
 * user-main-info use case and SafeApiCall, in that order, and passes them to the module's
 * provideReportsRepositoryImpl. A null result is rejected.
 */
package veldetra.app.driver.di.data.repositoryImpl.home.reports;

import veldetra.app.data.remote.api.home.reports.ReportsApis;
import veldetra.app.data.remote.repository_impl.util.network.SafeApiCall;
import veldetra.app.domain.repository.home.reports.FetchReportRepository;
import veldetra.app.domain.usecase.FetchUserMainInfoUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReportsRepositoryModule_ProvideReportsRepositoryImplFactory implements Factory<FetchReportRepository> {
  // Held as providers, so the dependencies are looked up only when get() runs, and again on every
  // run.
  private final Provider<ReportsApis> reportsApisProvider;
  private final Provider<FetchUserMainInfoUseCase> fetchUserMainInfoUseCaseProvider;
  private final Provider<SafeApiCall> safeApiCallProvider;

  private ReportsRepositoryModule_ProvideReportsRepositoryImplFactory(Provider<ReportsApis> reportsApisProvider, Provider<FetchUserMainInfoUseCase> fetchUserMainInfoUseCaseProvider, Provider<SafeApiCall> safeApiCallProvider) {
    this.reportsApisProvider = reportsApisProvider;
    this.fetchUserMainInfoUseCaseProvider = fetchUserMainInfoUseCaseProvider;
    this.safeApiCallProvider = safeApiCallProvider;
  }

  // Each call invokes the module method afresh; this class stores no repository between calls.
  @Override
  public FetchReportRepository get() {
    return provideReportsRepositoryImpl(reportsApisProvider.get(), fetchUserMainInfoUseCaseProvider.get(), safeApiCallProvider.get());
  }

  // Static creator in place of the private constructor; the providers are stored but not called
  // here.
  public static ReportsRepositoryModule_ProvideReportsRepositoryImplFactory create(Provider<ReportsApis> reportsApisProvider, Provider<FetchUserMainInfoUseCase> fetchUserMainInfoUseCaseProvider, Provider<SafeApiCall> safeApiCallProvider) {
    return new ReportsRepositoryModule_ProvideReportsRepositoryImplFactory(reportsApisProvider, fetchUserMainInfoUseCaseProvider, safeApiCallProvider);
  }

  // Lets callers pass values they already hold; checkNotNullFromProvides turns a null from the
  // module into a NullPointerException.
  public static FetchReportRepository provideReportsRepositoryImpl(ReportsApis reportsApis, FetchUserMainInfoUseCase fetchUserMainInfoUseCase, SafeApiCall safeApiCall) {
    return Preconditions.checkNotNullFromProvides(ReportsRepositoryModule.INSTANCE.provideReportsRepositoryImpl(reportsApis, fetchUserMainInfoUseCase, safeApiCall));
  }
}
