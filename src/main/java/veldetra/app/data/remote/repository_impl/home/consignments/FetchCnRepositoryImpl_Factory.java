/*
 * Supplies FetchCnRepositoryImpl to Dagger from three providers: the consignments API,
 * FetchUserMainInfoUseCase and SafeApiCall. create stores the providers. Each get call pulls a
 * value from each provider and hands them to newInstance, which calls the constructor. No instance
 * is kept, so repeated get calls return distinct repositories.
 */
package veldetra.app.data.remote.repository_impl.home.consignments;

import veldetra.app.data.remote.api.home.consignments.ConsignmentsApis;
import veldetra.app.data.remote.repository_impl.util.network.SafeApiCall;
import veldetra.app.domain.usecase.FetchUserMainInfoUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FetchCnRepositoryImpl_Factory implements Factory<FetchCnRepositoryImpl> {
  private final Provider<ConsignmentsApis> consignmentsApisProvider;

  private final Provider<FetchUserMainInfoUseCase> fetchUserMainInfoUseCaseProvider;

  private final Provider<SafeApiCall> safeApiCallProvider;

  // Private; factories are obtained only through create.
  private FetchCnRepositoryImpl_Factory(Provider<ConsignmentsApis> consignmentsApisProvider,
      Provider<FetchUserMainInfoUseCase> fetchUserMainInfoUseCaseProvider,
      Provider<SafeApiCall> safeApiCallProvider) {
    this.consignmentsApisProvider = consignmentsApisProvider;
    this.fetchUserMainInfoUseCaseProvider = fetchUserMainInfoUseCaseProvider;
    this.safeApiCallProvider = safeApiCallProvider;
  }

  @Override
  public FetchCnRepositoryImpl get() {
    // The argument order must match the constructor of FetchCnRepositoryImpl, since the API and
    // use case are not interchangeable types.
    return newInstance(consignmentsApisProvider.get(), fetchUserMainInfoUseCaseProvider.get(), safeApiCallProvider.get());
  }

  public static FetchCnRepositoryImpl_Factory create(
      Provider<ConsignmentsApis> consignmentsApisProvider,
      Provider<FetchUserMainInfoUseCase> fetchUserMainInfoUseCaseProvider,
      Provider<SafeApiCall> safeApiCallProvider) {
    return new FetchCnRepositoryImpl_Factory(consignmentsApisProvider, fetchUserMainInfoUseCaseProvider, safeApiCallProvider);
  }

  // Static, so callers with the dependencies already in hand can build the repository without
  // providers.
  public static FetchCnRepositoryImpl newInstance(ConsignmentsApis consignmentsApis,
      FetchUserMainInfoUseCase fetchUserMainInfoUseCase, SafeApiCall safeApiCall) {
    return new FetchCnRepositoryImpl(consignmentsApis, fetchUserMainInfoUseCase, safeApiCall);
  }
}
