/*
 * Dagger factory for IProfileRepository. get() resolves the profile API and SafeApiCall and passes
 * them to ProfileModule's provideOtpRepository. A null result is rejected.
 */
package veldetra.app.driver.di.data.repositoryImpl.profile;

import veldetra.app.data.remote.api.profile.ProfileApis;
import veldetra.app.data.remote.repository_impl.util.network.SafeApiCall;
import veldetra.app.domain.repository.profile.IProfileRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProfileModule_ProvideOtpRepositoryFactory implements Factory<IProfileRepository> {
  private final Provider<ProfileApis> profileApisProvider;
  private final Provider<SafeApiCall> safeApiCallProvider;

  // Keeps the providers unresolved until get() is called.
  private ProfileModule_ProvideOtpRepositoryFactory(Provider<ProfileApis> profileApisProvider, Provider<SafeApiCall> safeApiCallProvider) {
    this.profileApisProvider = profileApisProvider;
    this.safeApiCallProvider = safeApiCallProvider;
  }

  // Each call resolves both providers and runs the module method again; this class holds no
  // instance.
  @Override
  public IProfileRepository get() {
    return provideOtpRepository(profileApisProvider.get(), safeApiCallProvider.get());
  }

  public static ProfileModule_ProvideOtpRepositoryFactory create(Provider<ProfileApis> profileApisProvider, Provider<SafeApiCall> safeApiCallProvider) {
    return new ProfileModule_ProvideOtpRepositoryFactory(profileApisProvider, safeApiCallProvider);
  }

  // Despite its name, returns IProfileRepository; checkNotNullFromProvides throws
  // NullPointerException if the module yields null.
  public static IProfileRepository provideOtpRepository(ProfileApis profileApis, SafeApiCall safeApiCall) {
    return Preconditions.checkNotNullFromProvides(ProfileModule.INSTANCE.provideOtpRepository(profileApis, safeApiCall));
  }
}
