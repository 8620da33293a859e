/*
 * Builds GroupDeliveryVm objects from five providers: an application Context, three use cases and
 * a local user-info repository. get resolves every provider on each call and passes the results to
 * newInstance, which calls the constructor directly. Each call therefore yields a new view model.
 */
package veldetra.app.presentation.screens.main.consignments.groupDelivery;

import android.content.Context;

import veldetra.app.domain.repository.login.LocalUserMainInfoRepository;
import veldetra.app.domain.usecase.home.consignments.GetNegativeStatusesUseCase;
import veldetra.app.domain.usecase.home.consignments.consignmentDetail.FetchCnUseCase;
import veldetra.app.domain.usecase.home.manifest.ManifestUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GroupDeliveryVm_Factory implements Factory<GroupDeliveryVm> {
  private final Provider<Context> applicationContextProvider;

  private final Provider<FetchCnUseCase> fetchCnUseCaseProvider;

  private final Provider<GetNegativeStatusesUseCase> getNegativeStatusesUseCaseProvider;

  private final Provider<ManifestUseCase> manifestUseCaseProvider;

  private final Provider<LocalUserMainInfoRepository> localUserMainInfoRepositoryProvider;

  /**
   * Private, so factories are made only through create. It only stores the providers, so nothing,
   * not even the Context, is resolved until get runs.
   */
  private GroupDeliveryVm_Factory(Provider<Context> applicationContextProvider,
      Provider<FetchCnUseCase> fetchCnUseCaseProvider,
      Provider<GetNegativeStatusesUseCase> getNegativeStatusesUseCaseProvider,
      Provider<ManifestUseCase> manifestUseCaseProvider,
      Provider<LocalUserMainInfoRepository> localUserMainInfoRepositoryProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.fetchCnUseCaseProvider = fetchCnUseCaseProvider;
    this.getNegativeStatusesUseCaseProvider = getNegativeStatusesUseCaseProvider;
    this.manifestUseCaseProvider = manifestUseCaseProvider;
    this.localUserMainInfoRepositoryProvider = localUserMainInfoRepositoryProvider;
  }

  @Override
  public GroupDeliveryVm get() {
    // Calls each provider's get once per call, in the listed order, and passes the values by
    // position. A failure in any provider stops construction before the GroupDeliveryVm
    // constructor runs.
    return newInstance(applicationContextProvider.get(), fetchCnUseCaseProvider.get(), getNegativeStatusesUseCaseProvider.get(), manifestUseCaseProvider.get(), localUserMainInfoRepositoryProvider.get());
  }

  public static GroupDeliveryVm_Factory create(Provider<Context> applicationContextProvider,
      Provider<FetchCnUseCase> fetchCnUseCaseProvider,
      Provider<GetNegativeStatusesUseCase> getNegativeStatusesUseCaseProvider,
      Provider<ManifestUseCase> manifestUseCaseProvider,
      Provider<LocalUserMainInfoRepository> localUserMainInfoRepositoryProvider) {
    return new GroupDeliveryVm_Factory(applicationContextProvider, fetchCnUseCaseProvider, getNegativeStatusesUseCaseProvider, manifestUseCaseProvider, localUserMainInfoRepositoryProvider);
  }

  /**
   * Direct construction path for callers that already hold the dependencies. Its parameter order
   * must track the GroupDeliveryVm constructor, since get forwards its values through here
   * unchanged.
   */
  public static GroupDeliveryVm newInstance(Context applicationContext,
      FetchCnUseCase fetchCnUseCase, GetNegativeStatusesUseCase getNegativeStatusesUseCase,
      ManifestUseCase manifestUseCase, LocalUserMainInfoRepository localUserMainInfoRepository) {
    return new GroupDeliveryVm(applicationContext, fetchCnUseCase, getNegativeStatusesUseCase, manifestUseCase, localUserMainInfoRepository);
  }
}
