/*
 * Supplies the IpickupRequestRepository binding. Like the other consignments factories, it stores
 * a provider for the consignments API and one for SafeApiCall, resolves both inside get(), and
 * delegates construction to ConsignmentsRepositoryModule.INSTANCE, throwing NullPointerException
 * if that returns null.
 */
package veldetra.app.driver.di.data.repositoryImpl.home.consignments;

import veldetra.app.data.remote.api.home.consignments.ConsignmentsApis;
import veldetra.app.data.remote.repository_impl.util.network.SafeApiCall;
import veldetra.app.domain.repository.home.consignments.IpickupRequestRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConsignmentsRepositoryModule_ProvidePickupRequestRepositoryFactory implements Factory<IpickupRequestRepository> {
  private final Provider<ConsignmentsApis> consignmentsApisProvider;

  // Resolved on every get(), after the API provider, and never at construction.
  private final Provider<SafeApiCall> safeApiCallProvider;

  private ConsignmentsRepositoryModule_ProvidePickupRequestRepositoryFactory(
      Provider<ConsignmentsApis> consignmentsApisProvider,
      Provider<SafeApiCall> safeApiCallProvider) {
    this.consignmentsApisProvider = consignmentsApisProvider;
    this.safeApiCallProvider = safeApiCallProvider;
  }

  @Override
  public IpickupRequestRepository get() {
    return providePickupRequestRepository(consignmentsApisProvider.get(), safeApiCallProvider.get());
  }

  // Returns a new factory on each call; the providers are stored as given without a null check, so
  // a null provider only fails when get() runs.
  public static ConsignmentsRepositoryModule_ProvidePickupRequestRepositoryFactory create(
      Provider<ConsignmentsApis> consignmentsApisProvider,
      Provider<SafeApiCall> safeApiCallProvider) {
    return new ConsignmentsRepositoryModule_ProvidePickupRequestRepositoryFactory(consignmentsApisProvider, safeApiCallProvider);
  }

  public static IpickupRequestRepository providePickupRequestRepository(
      ConsignmentsApis consignmentsApis, SafeApiCall safeApiCall) {
    return Preconditions.checkNotNullFromProvides(ConsignmentsRepositoryModule.INSTANCE.providePickupRequestRepository(consignmentsApis, safeApiCall));
  }
}
