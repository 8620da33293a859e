/*
 * Supplies ConsignmentsRepositoryImpl to Dagger from three providers: the consignments API,
 * FetchUserMainInfoUseCase and SafeApiCall. The static create method stores the providers. Each
 * get call then pulls one value from each provider and passes them to newInstance, which calls the
 * constructor. Nothing is cached here, so every get call builds a separate repository.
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
public final class ConsignmentsRepositoryImpl_Factory implements Factory<ConsignmentsRepositoryImpl> {
  private final Provider<ConsignmentsApis> consignmentsApisProvider;

  private final Provider<FetchUserMainInfoUseCase> fetchUserMainInfoUseCaseProvider;

  private final Provider<SafeApiCall> safeApiCallProvider;

  // Private, so a factory can only be made through create.
  private ConsignmentsRepositoryImpl_Factory(Provider<ConsignmentsApis> consignmentsApisProvider,
      Provider<FetchUserMainInfoUseCase> fetchUserMainInfoUseCaseProvider,
      Provider<SafeApiCall> safeApiCallProvider) {
    this.consignmentsApisProvider = consignmentsApisProvider;
    this.fetchUserMainInfoUseCaseProvider = fetchUserMainInfoUseCaseProvider;
    this.safeApiCallProvider = safeApiCallProvider;
  }

  @Override
  public ConsignmentsRepositoryImpl get() {
    // The providers are read in constructor order, and each read happens on every get call.
    return newInstance(consignmentsApisProvider.get(), fetchUserMainInfoUseCaseProvider.get(), safeApiCallProvider.get());
  }

  public static ConsignmentsRepositoryImpl_Factory create(
      Provider<ConsignmentsApis> consignmentsApisProvider,
      Provider<FetchUserMainInfoUseCase> fetchUserMainInfoUseCaseProvider,
      Provider<SafeApiCall> safeApiCallProvider) {
    return new ConsignmentsRepositoryImpl_Factory(consignmentsApisProvider, fetchUserMainInfoUseCaseProvider, safeApiCallProvider);
  }

  // Static so the repository can also be built from ready-made values without any providers.
  public static ConsignmentsRepositoryImpl newInstance(ConsignmentsApis consignmentsApis,
      FetchUserMainInfoUseCase fetchUserMainInfoUseCase, SafeApiCall safeApiCall) {
    return new ConsignmentsRepositoryImpl(consignmentsApis, fetchUserMainInfoUseCase, safeApiCall);
  }
}
