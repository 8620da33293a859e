/*
 * Dagger factory for the consignments API: each get() pulls a Retrofit from its provider and runs
 * it through the module's provide method, then checks that the result is not null.
 */
package veldetra.app.driver.di.remote.api.home.consignments;

import retrofit2.Retrofit;
import veldetra.app.data.remote.api.home.consignments.ConsignmentsApis;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConsignmentsApisModule_ProvideConsignmentsApisFactory implements Factory<ConsignmentsApis> {
  private final ConsignmentsApisModule module;
  private final Provider<Retrofit> retrofitProvider;

  private ConsignmentsApisModule_ProvideConsignmentsApisFactory(ConsignmentsApisModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ConsignmentsApis get() {
    // Every get() does a new Retrofit lookup and a new create() call, because this class holds no
    // instance.
    return provideConsignmentsApis(module, retrofitProvider.get());
  }

  public static ConsignmentsApisModule_ProvideConsignmentsApisFactory create(ConsignmentsApisModule module, Provider<Retrofit> retrofitProvider) {
    return new ConsignmentsApisModule_ProvideConsignmentsApisFactory(module, retrofitProvider);
  }

  public static ConsignmentsApis provideConsignmentsApis(ConsignmentsApisModule instance, Retrofit retrofit) {
    // A null from the module method becomes an exception here rather than a null binding.
    return Preconditions.checkNotNullFromProvides(instance.provideConsignmentsApis(retrofit));
  }
}
