/*
 * Dagger factory for AuthRepository. Each get() call resolves the auth API, a Context and
 * SafeApiCall, in that order, and passes them to LoginModule's provideOtpRepository. The result is
 * null-checked before it is returned.
 */
package veldetra.app.driver.di.data.repositoryImpl.login;

import android.content.Context;
import veldetra.app.data.remote.api.login.AuthApis;
import veldetra.app.data.remote.repository_impl.util.network.SafeApiCall;
import veldetra.app.domain.repository.login.AuthRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoginModule_ProvideOtpRepositoryFactory implements Factory<AuthRepository> {
  private final Provider<AuthApis> authApisProvider;
  // Unqualified Context provider; which Context it yields is set by the binding that feeds this
  // factory.
  private final Provider<Context> contextProvider;
  private final Provider<SafeApiCall> safeApiCallProvider;

  private LoginModule_ProvideOtpRepositoryFactory(Provider<AuthApis> authApisProvider, Provider<Context> contextProvider, Provider<SafeApiCall> safeApiCallProvider) {
    this.authApisProvider = authApisProvider;
    this.contextProvider = contextProvider;
    this.safeApiCallProvider = safeApiCallProvider;
  }

  // Builds through the module on every call, since no repository is kept here.
  @Override
  public AuthRepository get() {
    return provideOtpRepository(authApisProvider.get(), contextProvider.get(), safeApiCallProvider.get());
  }

  // Only stores the three providers; none is resolved until get().
  public static LoginModule_ProvideOtpRepositoryFactory create(Provider<AuthApis> authApisProvider, Provider<Context> contextProvider, Provider<SafeApiCall> safeApiCallProvider) {
    return new LoginModule_ProvideOtpRepositoryFactory(authApisProvider, contextProvider, safeApiCallProvider);
  }

  // Returns an AuthRepository even though the name says Otp; a null from the module becomes a
  // NullPointerException.
  public static AuthRepository provideOtpRepository(AuthApis authApis, Context context, SafeApiCall safeApiCall) {
    return Preconditions.checkNotNullFromProvides(LoginModule.INSTANCE.provideOtpRepository(authApis, context, safeApiCall));
  }
}
