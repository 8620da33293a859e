/*
 * Dagger factory behind the ReportsApis binding: it holds the module instance and a Retrofit
 * provider and combines them on each get().
 */
package veldetra.app.driver.di.remote.api.home.reports;

import retrofit2.Retrofit;
import veldetra.app.data.remote.api.home.reports.ReportsApis;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReportsApisModule_ProvideReportsApisFactory implements Factory<ReportsApis> {
  private final ReportsApisModule module;
  private final Provider<Retrofit> retrofitProvider;

  private ReportsApisModule_ProvideReportsApisFactory(ReportsApisModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ReportsApis get() {
    // The Retrofit provider is read on every call, so this factory returns whatever that provider
    // yields at the time.
    return provideReportsApis(module, retrofitProvider.get());
  }

  public static ReportsApisModule_ProvideReportsApisFactory create(ReportsApisModule module, Provider<Retrofit> retrofitProvider) {
    return new ReportsApisModule_ProvideReportsApisFactory(module, retrofitProvider);
  }

  public static ReportsApis provideReportsApis(ReportsApisModule instance, Retrofit retrofit) {
    // Static entry point that skips the provider and lets a caller pass a Retrofit directly; a
    // null result throws.
    return Preconditions.checkNotNullFromProvides(instance.provideReportsApis(retrofit));
  }
}
