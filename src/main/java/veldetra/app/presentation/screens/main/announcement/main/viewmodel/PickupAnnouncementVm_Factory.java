/*
 * Builds PickupAnnouncementVm for Dagger from three providers. create stores them, and each get
 * call resolves all three and passes the values to newInstance, which calls the constructor
 * directly. The provider fields are final, so the factory holds no changing state.
 */
package veldetra.app.presentation.screens.main.announcement.main.viewmodel;

import veldetra.app.domain.usecase.home.announcement.FetchPickupAnnouncementsUseCase;
import veldetra.app.presentation.util.exception.ErrorMessageMapper;
import veldetra.app.presentation.util.string.FetchStringResource;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class PickupAnnouncementVm_Factory implements Factory<PickupAnnouncementVm> {
  private final Provider<FetchPickupAnnouncementsUseCase> fetchPickupAnnouncementsUseCaseProvider;

  private final Provider<ErrorMessageMapper> errorMessageMapperProvider;

  private final Provider<FetchStringResource> fetchStringResourceProvider;

  private PickupAnnouncementVm_Factory(
      Provider<FetchPickupAnnouncementsUseCase> fetchPickupAnnouncementsUseCaseProvider,
      Provider<ErrorMessageMapper> errorMessageMapperProvider,
      Provider<FetchStringResource> fetchStringResourceProvider) {
    this.fetchPickupAnnouncementsUseCaseProvider = fetchPickupAnnouncementsUseCaseProvider;
    this.errorMessageMapperProvider = errorMessageMapperProvider;
    this.fetchStringResourceProvider = fetchStringResourceProvider;
  }

  @Override
  public PickupAnnouncementVm get() {
    // The three providers are asked again on every call, in constructor parameter order. Whether
    // the view model gets new or shared dependencies is set by each provider's binding, and an
    // exception from any provider stops construction.
    return newInstance(fetchPickupAnnouncementsUseCaseProvider.get(), errorMessageMapperProvider.get(), fetchStringResourceProvider.get());
  }

  public static PickupAnnouncementVm_Factory create(
      Provider<FetchPickupAnnouncementsUseCase> fetchPickupAnnouncementsUseCaseProvider,
      Provider<ErrorMessageMapper> errorMessageMapperProvider,
      Provider<FetchStringResource> fetchStringResourceProvider) {
    return new PickupAnnouncementVm_Factory(fetchPickupAnnouncementsUseCaseProvider, errorMessageMapperProvider, fetchStringResourceProvider);
  }

  // Usable without providers. Arguments go to the constructor by position, and since the three
  // types differ, a wrong order fails to compile.
  public static PickupAnnouncementVm newInstance(
      FetchPickupAnnouncementsUseCase fetchPickupAnnouncementsUseCase,
      ErrorMessageMapper errorMessageMapper, FetchStringResource fetchStringResource) {
    return new PickupAnnouncementVm(fetchPickupAnnouncementsUseCase, errorMessageMapper, fetchStringResource);
  }
}
