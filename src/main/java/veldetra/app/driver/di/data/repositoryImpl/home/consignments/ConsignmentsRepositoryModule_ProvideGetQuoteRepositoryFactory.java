/*
 * Produces an IGetQuoteRepository for injection. get() resolves the consignments API and
 * SafeApiCall providers at call time and passes them to ConsignmentsRepositoryModule.INSTANCE,
 * returning its result if non-null and raising NullPointerException otherwise. The factory keeps
 * no state beyond its two providers.
 */
package veldetra.app.driver.di.data.repositoryImpl.home.consignments;

import veldetra.app.data.remote.api.home.consignments.ConsignmentsApis;
import veldetra.app.data.remote.repository_impl.util.network.SafeApiCall;
import veldetra.app.domain.repository.home.consignments.IGetQuoteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConsignmentsRepositoryModule_ProvideGetQuoteRepositoryFactory implements Factory<IGetQuoteRepository> {
  // Kept as a provider rather than resolved in the constructor, so the API object is obtained
  // lazily on each get().
  private final Provider<ConsignmentsApis> consignmentsApisProvider;

  private final Provider<SafeApiCall> safeApiCallProvider;

  private ConsignmentsRepositoryModule_ProvideGetQuoteRepositoryFactory(
      Provider<ConsignmentsApis> consignmentsApisProvider,
      Provider<SafeApiCall> safeApiCallProvider) {
    this.consignmentsApisProvider = consignmentsApisProvider;
    this.safeApiCallProvider = safeApiCallProvider;
  }

  @Override
  public IGetQuoteRepository get() {
    return provideGetQuoteRepository(consignmentsApisProvider.get(), safeApiCallProvider.get());
  }

  public static ConsignmentsRepositoryModule_ProvideGetQuoteRepositoryFactory create(
      Provider<ConsignmentsApis> consignmentsApisProvider,
      Provider<SafeApiCall> safeApiCallProvider) {
    return new ConsignmentsRepositoryModule_ProvideGetQuoteRepositoryFactory(consignmentsApisProvider, safeApiCallProvider);
  }

  public static IGetQuoteRepository provideGetQuoteRepository(ConsignmentsApis consignmentsApis,
      SafeApiCall safeApiCall) {
    // Same check as in get(): a null from the module fails here rather than later at the injection
    // site.
    return Preconditions.checkNotNullFromProvides(ConsignmentsRepositoryModule.INSTANCE.provideGetQuoteRepository(consignmentsApis, safeApiCall));
  }
}
