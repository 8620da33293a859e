/*
 * Produces RequestPermissionFirstTimeUseCase for injection from a FirstRequestPermissionRepository
 * provider, via UtilsModule's provideRequestPermissionFirstTimeUseCase. The private constructor
 * leaves create() as the only entry. get() then pulls the repository and runs the static method,
 * which calls UtilsModule.INSTANCE and checks the result for null.
 */
package veldetra.app.driver.di.domain.useCase.util;

import veldetra.app.domain.repository.util.permission.FirstRequestPermissionRepository;
import veldetra.app.domain.usecase.util.permission.RequestPermissionFirstTimeUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UtilsModule_ProvideRequestPermissionFirstTimeUseCaseFactory implements Factory<RequestPermissionFirstTimeUseCase> {
  private final Provider<FirstRequestPermissionRepository> firstRequestPermissionRepositoryProvider;

  private UtilsModule_ProvideRequestPermissionFirstTimeUseCaseFactory(Provider<FirstRequestPermissionRepository> firstRequestPermissionRepositoryProvider) {
    this.firstRequestPermissionRepositoryProvider = firstRequestPermissionRepositoryProvider;
  }

  @Override
  public RequestPermissionFirstTimeUseCase get() {
    // The repository is fetched per call rather than at create(), and no use case is cached, so
    // each get() goes through the module again. Reuse of one instance depends on the component's
    // scoping.
    return provideRequestPermissionFirstTimeUseCase(firstRequestPermissionRepositoryProvider.get());
  }

  public static UtilsModule_ProvideRequestPermissionFirstTimeUseCaseFactory create(Provider<FirstRequestPermissionRepository> firstRequestPermissionRepositoryProvider) {
    return new UtilsModule_ProvideRequestPermissionFirstTimeUseCaseFactory(firstRequestPermissionRepositoryProvider);
  }

  public static RequestPermissionFirstTimeUseCase provideRequestPermissionFirstTimeUseCase(FirstRequestPermissionRepository firstRequestPermissionRepository) {
    return Preconditions.checkNotNullFromProvides(UtilsModule.INSTANCE.provideRequestPermissionFirstTimeUseCase(firstRequestPermissionRepository));
  }
}
