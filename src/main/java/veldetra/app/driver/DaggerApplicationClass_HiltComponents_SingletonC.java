/*
 * Builds the app's dependency graph as a tree of Hilt components. One singleton component is made
 * through Builder, and activity-retained, activity, fragment, view, view-model and service
 * components are made on demand by their builders. Each child holds references to its ancestors so
 * it can reach their bindings. In the singleton, a SwitchingProvider keyed by an integer id builds
 * each binding on its first get(), and DoubleCheck caches the result, so the HTTP stack, database,
 * data store and use cases are shared. View models are built anew by a separate SwitchingProvider
 * and found through a class-keyed map that the activity component hands to Hilt's view-model
 * factory.
 */
package veldetra.app.driver;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import veldetra.app.data.local.dataStore.DataStoreHelper;
import veldetra.app.data.local.locationUtil.LocationTracker;
import veldetra.app.data.local.repository_impl.infrastructureData.NegativeStatusesRepositoryImpl;
import veldetra.app.data.local.room.dao.NegativeStatusesDao;
import veldetra.app.data.local.room.database.AppDatabase;
import veldetra.app.data.remote.api.home.consignments.ConsignmentsApis;
import veldetra.app.data.remote.api.home.manifest.ManifestApis;
import veldetra.app.data.remote.api.home.reports.ReportsApis;
import veldetra.app.data.remote.api.login.AuthApis;
import veldetra.app.data.remote.api.profile.ProfileApis;
import veldetra.app.data.remote.api.util.UtilApis;
import veldetra.app.data.remote.repository_impl.util.network.NetworkConnectivityChecker;
import veldetra.app.data.remote.repository_impl.util.network.SafeApiCall;
import veldetra.app.domain.repository.home.announcement.IFetchPickupAnnouncementRepository;
import veldetra.app.domain.repository.home.consignments.FetchCnRepository;
import veldetra.app.domain.repository.home.consignments.FetchStatusListRepository;
import veldetra.app.domain.repository.home.consignments.GetConsignmentsListRepository;
import veldetra.app.domain.repository.home.consignments.IGetQuoteRepository;
import veldetra.app.domain.repository.home.consignments.IResendPodRepository;
import veldetra.app.domain.repository.home.consignments.ISearchConsigneeRepository;
import veldetra.app.domain.repository.home.consignments.ISortedConsRepository;
import veldetra.app.domain.repository.home.consignments.IpickupRequestRepository;
import veldetra.app.domain.repository.home.consignments.NegativeStatusesRepository;
import veldetra.app.domain.repository.home.consignments.UpdateStatusRepository;
import veldetra.app.domain.repository.home.manifest.IManifestRepository;
import veldetra.app.domain.repository.home.other.DisableEnableRepository;
import veldetra.app.domain.repository.home.reports.FetchReportRepository;
import veldetra.app.domain.repository.login.AuthRepository;
import veldetra.app.domain.repository.login.LocalUserMainInfoRepository;
import veldetra.app.domain.repository.profile.IProfileRepository;
import veldetra.app.domain.repository.util.CheckAppVersionRepository;
import veldetra.app.domain.repository.util.IBuildConfigProvider;
import veldetra.app.domain.repository.util.infrasructureData.IFetchLocalInfrastructureDataRepository;
import veldetra.app.domain.repository.util.infrasructureData.IFetchRemoteInfrastructureDataRepository;
import veldetra.app.domain.repository.util.infrasructureData.ILocalInfrastructureDataInsertionRepository;
import veldetra.app.domain.repository.util.language.IPreferredLanguageRepository;
import veldetra.app.domain.repository.util.location.FetchGpsLocationRepository;
import veldetra.app.domain.repository.util.location.FetchRouteRepository;
import veldetra.app.domain.repository.util.location.LocationRepository;
import veldetra.app.domain.repository.util.permission.FirstRequestPermissionRepository;
import veldetra.app.domain.usecase.FetchUserMainInfoUseCase;
import veldetra.app.domain.usecase.UpdateUserMainInfoUseCase;
import veldetra.app.domain.usecase.gps.FetchRouteUseCase;
import veldetra.app.domain.usecase.gps.SendLocationUseCase;
import veldetra.app.domain.usecase.home.announcement.FetchPickupAnnouncementsUseCase;
import veldetra.app.domain.usecase.home.consignments.GetNegativeStatusesUseCase;
import veldetra.app.domain.usecase.home.consignments.UpdateNegativeStatusesUseCase;
import veldetra.app.domain.usecase.home.consignments.consignmentDetail.FetchCnUseCase;
import veldetra.app.domain.usecase.home.consignments.consignmentDetail.FetchStatusListUseCase;
import veldetra.app.domain.usecase.home.consignments.consignmentDetail.RefreshCnUseCase;
import veldetra.app.domain.usecase.home.consignments.consignmentDetail.ResendPodUseCase;
import veldetra.app.domain.usecase.home.consignments.consignmentDetail.UpdateStatusUseCase;
import veldetra.app.domain.usecase.home.consignments.consignmentList.FetchAndSortConsUseCase;
import veldetra.app.domain.usecase.home.consignments.consignmentList.GetConsignmentsListUseCase;
import veldetra.app.domain.usecase.home.consignments.createCon.GetQuoteUseCase;
import veldetra.app.domain.usecase.home.consignments.createCon.PickupRequestUseCase;
import veldetra.app.domain.usecase.home.consignments.createCon.SearchConsigneeUseCase;
import veldetra.app.domain.usecase.home.consignments.sortedCons.SortedConsUseCase;
import veldetra.app.domain.usecase.home.manifest.ManifestUseCase;
import veldetra.app.domain.usecase.home.other.DisableEnableUserUseCase;
import veldetra.app.domain.usecase.home.profile.ChangePasswordUseCase;
import veldetra.app.domain.usecase.home.profile.LogOutUseCase;
import veldetra.app.domain.usecase.home.profile.UpdateProfilePictureUseCase;
import veldetra.app.domain.usecase.home.profile.messages.FetchMessagesUseCase;
import veldetra.app.domain.usecase.home.profile.supportMessage.SupportMessageUseCase;
import veldetra.app.domain.usecase.home.profile.wallet.WalletUseCase;
import veldetra.app.domain.usecase.home.reports.FetchReportsUseCase;
import veldetra.app.domain.usecase.login.GetOtpUseCase;
import veldetra.app.domain.usecase.login.RefreshTokenUseCase;
import veldetra.app.domain.usecase.login.UpdateFcmTokenUseCase;
import veldetra.app.domain.usecase.login.VerifyOtpUseCase;
import veldetra.app.domain.usecase.login.VerifyUserNameAndPasswordUseCase;
import veldetra.app.domain.usecase.util.CheckAppVersionUseCase;
import veldetra.app.domain.usecase.util.FetchLocationUseCase;
import veldetra.app.domain.usecase.util.infrastructureData.FetchInfrastructureLocalDataUseCase;
import veldetra.app.domain.usecase.util.infrastructureData.FetchInfrastructureRemoteDataUseCase;
import veldetra.app.domain.usecase.util.infrastructureData.InsertInfrastructureLocalDataUseCase;
import veldetra.app.domain.usecase.util.language.PreferredLanguageUseCase;
import veldetra.app.domain.usecase.util.permission.RequestPermissionFirstTimeUseCase;
import veldetra.app.driver.di.data.buildconfig.BuildConfigProviderInjection_ProvideBuildConfigProviderFactory;
import veldetra.app.driver.di.data.repositoryImpl.home.consignments.ConsignmentsRepositoryModule_ProvideConsignmentsRepositoryImplFactory;
import veldetra.app.driver.di.data.repositoryImpl.home.consignments.ConsignmentsRepositoryModule_ProvideFetchCnRepositoryImplFactory;
import veldetra.app.driver.di.data.repositoryImpl.home.consignments.ConsignmentsRepositoryModule_ProvideFetchPickupAnnouncementRepositoryFactory;
import veldetra.app.driver.di.data.repositoryImpl.home.consignments.ConsignmentsRepositoryModule_ProvideFetchStatusListRepositoryFactory;
import veldetra.app.driver.di.data.repositoryImpl.home.consignments.ConsignmentsRepositoryModule_ProvideGetQuoteRepositoryFactory;
import veldetra.app.driver.di.data.repositoryImpl.home.consignments.ConsignmentsRepositoryModule_ProvidePickupRequestRepositoryFactory;
import veldetra.app.driver.di.data.repositoryImpl.home.consignments.ConsignmentsRepositoryModule_ProvideResendPodRepositoryFactory;
import veldetra.app.driver.di.data.repositoryImpl.home.consignments.ConsignmentsRepositoryModule_ProvideSearchConsigneeRepositoryFactory;
import veldetra.app.driver.di.data.repositoryImpl.home.consignments.ConsignmentsRepositoryModule_ProvideSortedConsRepositoryFactory;
import veldetra.app.driver.di.data.repositoryImpl.home.consignments.ConsignmentsRepositoryModule_ProvideUpdateStatusRepositoryImplFactory;
import veldetra.app.driver.di.data.repositoryImpl.home.manifest.ReportsRepositoryModule_ProvideManifestRepositoryImplFactory;
import veldetra.app.driver.di.data.repositoryImpl.home.reports.ReportsRepositoryModule_ProvideReportsRepositoryImplFactory;
import veldetra.app.driver.di.data.repositoryImpl.login.LocalAuthModule_ProvideLocalAuthTokenRepositoryImplFactory;
import veldetra.app.driver.di.data.repositoryImpl.login.LoginModule_ProvideNegativeStatusesRepositoryFactory;
import veldetra.app.driver.di.data.repositoryImpl.login.LoginModule_ProvideOtpRepositoryFactory;
import veldetra.app.driver.di.data.repositoryImpl.profile.ProfileModule_ProvideOtpRepositoryFactory;
import veldetra.app.driver.di.data.repositoryImpl.util.checkVersion.checkVersionRepositoryProviderModule_ProvideCheckAppVersionRepositoryFactory;
import veldetra.app.driver.di.data.repositoryImpl.util.disableEnable.DisableEnableRepositoryProviderModule_ProvideDisableEnableRepositoryFactory;
import veldetra.app.driver.di.data.repositoryImpl.util.infrastructureData.InfrastructureDataRepositoryModule_ProvideFetchLocalInfrastructureDataRepositoryFactory;
import veldetra.app.driver.di.data.repositoryImpl.util.infrastructureData.InfrastructureDataRepositoryModule_ProvideFetchRemoteInfrastructureDataRepositoryFactory;
import veldetra.app.driver.di.data.repositoryImpl.util.infrastructureData.InfrastructureDataRepositoryModule_ProvideLocalInfrastructureDataInsertionRepositoryFactory;
import veldetra.app.driver.di.data.repositoryImpl.util.infrastructureData.InfrastructureDataRepositoryModule_ProvideNegativeStatusesDaoFactory;
import veldetra.app.driver.di.data.repositoryImpl.util.language.PreferredLanguageModule_ProvidePreferredLanguageRepositoryFactory;
import veldetra.app.driver.di.data.repositoryImpl.util.location.LocationRepositoryInjection_ProvideFetchGpsLocationRepositoryImplFactory;
import veldetra.app.driver.di.data.repositoryImpl.util.location.LocationRepositoryInjection_ProvideFetchRouteRepositoryImplFactory;
import veldetra.app.driver.di.data.repositoryImpl.util.location.LocationRepositoryInjection_ProvideLocationRepositoryImplFactory;
import veldetra.app.driver.di.data.repositoryImpl.util.location.LocationRepositoryInjection_ProvideLocationTrackerFactory;
import veldetra.app.driver.di.data.repositoryImpl.util.location.RequestPermissionFirstTimeRepositoryModule_ProvideRequestPermissionFirstTimeRepositoryFactory;
import veldetra.app.driver.di.domain.useCase.home.consignments.ConsignmentsModule_ProvideFetchCnUseCaseFactory;
import veldetra.app.driver.di.domain.useCase.home.consignments.ConsignmentsModule_ProvideFetchPickupAnnouncementsUseCaseFactory;
import veldetra.app.driver.di.domain.useCase.home.consignments.ConsignmentsModule_ProvideFetchStatusListUseCaseFactory;
import veldetra.app.driver.di.domain.useCase.home.consignments.ConsignmentsModule_ProvideGetConsignmentsListUseCaseFactory;
import veldetra.app.driver.di.domain.useCase.home.consignments.ConsignmentsModule_ProvideGetQuoteUseCaseFactory;
import veldetra.app.driver.di.domain.useCase.home.consignments.ConsignmentsModule_ProvidePickupRequestUseCaseFactory;
import veldetra.app.driver.di.domain.useCase.home.consignments.ConsignmentsModule_ProvideRefreshCnUseCaseFactory;
import veldetra.app.driver.di.domain.useCase.home.consignments.ConsignmentsModule_ProvideResendPodUseCaseFactory;
import veldetra.app.driver.di.domain.useCase.home.consignments.ConsignmentsModule_ProvideSearchConsigneeUseCaseFactory;
import veldetra.app.driver.di.domain.useCase.home.consignments.ConsignmentsModule_ProvideSortedConsUseCaseFactory;
import veldetra.app.driver.di.domain.useCase.home.consignments.ConsignmentsModule_ProvideUpdateStatusUseCaseFactory;
import veldetra.app.driver.di.domain.useCase.home.manifest.InfrastructureDataUseCaseModule_ProvideFetchExpectedDataUseCaseFactory;
import veldetra.app.driver.di.domain.useCase.home.reports.ReportsModule_ProvideFetchReportsUseCaseFactory;
import veldetra.app.driver.di.domain.useCase.login.AuthModule_ProvideChangePasswordUseCaseFactory;
import veldetra.app.driver.di.domain.useCase.login.AuthModule_ProvideFetchUserAuthTokenUseCaseFactory;
import veldetra.app.driver.di.domain.useCase.login.AuthModule_ProvideGetOtpUseCaseFactory;
import veldetra.app.driver.di.domain.useCase.login.AuthModule_ProvideLogOutUseCaseFactory;
import veldetra.app.driver.di.domain.useCase.login.AuthModule_ProvideRefreshTokenUseCaseFactory;
import veldetra.app.driver.di.domain.useCase.login.AuthModule_ProvideSaveUserAuthTokenUseCaseFactory;
import veldetra.app.driver.di.domain.useCase.login.AuthModule_ProvideUpdateProfilePictureUseCaseFactory;
import veldetra.app.driver.di.domain.useCase.login.AuthModule_ProvideVerifyOtpUseCaseFactory;
import veldetra.app.driver.di.domain.useCase.login.AuthModule_ProvideVerifyUserNameAndPasswordUseCaseFactory;
import veldetra.app.driver.di.domain.useCase.login.AuthModule_UpdateFcmTokenUseCaseFactory;
import veldetra.app.driver.di.domain.useCase.profile.ProfileModule_ProvideFetchMessagesFactory;
import veldetra.app.driver.di.domain.useCase.profile.ProfileModule_ProvideSendSupportMessageUseCaseFactory;
import veldetra.app.driver.di.domain.useCase.profile.ProfileModule_ProvideWalletUseCaseFactory;
import veldetra.app.driver.di.domain.useCase.util.InfrastructureDataUseCaseModule_ProvideFetchInfrastructureLocalDataUseCaseFactory;
import veldetra.app.driver.di.domain.useCase.util.InfrastructureDataUseCaseModule_ProvideFetchInfrastructureRemoteDataUseCaseFactory;
import veldetra.app.driver.di.domain.useCase.util.InfrastructureDataUseCaseModule_ProvideInsertInfrastructureLocalDataUseCaseFactory;
import veldetra.app.driver.di.domain.useCase.util.UtilsModule_ProvideCheckAppVersionUseCaseFactory;
import veldetra.app.driver.di.domain.useCase.util.UtilsModule_ProvideDisableEnableUserUseCaseFactory;
import veldetra.app.driver.di.domain.useCase.util.UtilsModule_ProvideFetchLocationUseCaseFactory;
import veldetra.app.driver.di.domain.useCase.util.UtilsModule_ProvideFetchRouteUseCaseFactory;
import veldetra.app.driver.di.domain.useCase.util.UtilsModule_ProvidePreferredLanguageUseCaseFactory;
import veldetra.app.driver.di.domain.useCase.util.UtilsModule_ProvideRequestPermissionFirstTimeUseCaseFactory;
import veldetra.app.driver.di.domain.useCase.util.UtilsModule_ProvideSendLocationUseCaseFactory;
import veldetra.app.driver.di.local.DataStoreHelperModule_ProvideDataStoreHelperModuleFactory;
import veldetra.app.driver.di.local.room.RoomModule_ProvideAppDatabaseFactory;
import veldetra.app.driver.di.presentation.util.service.Services_ProvideContextFactory;
import veldetra.app.driver.di.remote.api.home.consignments.ConsignmentsApisModule;
import veldetra.app.driver.di.remote.api.home.consignments.ConsignmentsApisModule_ProvideConsignmentsApisFactory;
import veldetra.app.driver.di.remote.api.home.manifest.ManifestApisModule;
import veldetra.app.driver.di.remote.api.home.manifest.ManifestApisModule_ProvideManifestApisFactory;
import veldetra.app.driver.di.remote.api.home.reports.ReportsApisModule;
import veldetra.app.driver.di.remote.api.home.reports.ReportsApisModule_ProvideReportsApisFactory;
import veldetra.app.driver.di.remote.api.login.LoginApisModule;
import veldetra.app.driver.di.remote.api.login.LoginApisModule_ProvideLoginApisFactory;
import veldetra.app.driver.di.remote.api.profile.ProfileApisModule;
import veldetra.app.driver.di.remote.api.profile.ProfileApisModule_ProvideLoginApisFactory;
import veldetra.app.driver.di.remote.api.retrofit.ProvideRetrofit;
import veldetra.app.driver.di.remote.api.retrofit.ProvideRetrofit_ProvideAuthenticatorFactory;
import veldetra.app.driver.di.remote.api.retrofit.ProvideRetrofit_ProvideInterceptorFactory;
import veldetra.app.driver.di.remote.api.retrofit.ProvideRetrofit_ProvideOkHttpClientFactory;
import veldetra.app.driver.di.remote.api.retrofit.ProvideRetrofit_ProvideRetrofitFactory;
import veldetra.app.driver.di.remote.api.util.location.LocationApisModule;
import veldetra.app.driver.di.remote.api.util.location.LocationApisModule_ProvideLocationApisFactory;
import veldetra.app.presentation.screens.activity.MainActivity;
import veldetra.app.presentation.screens.activity.MainActivity_MembersInjector;
import veldetra.app.presentation.screens.login.otp.VerifyOtpVM;
import veldetra.app.presentation.screens.login.otp.VerifyOtpVM_HiltModules;
import veldetra.app.presentation.screens.login.otp.VerifyOtpVM_HiltModules_BindsModule_Binds_LazyMapKey;
import veldetra.app.presentation.screens.login.otp.VerifyOtpVM_HiltModules_KeyModule_Provide_LazyMapKey;
import veldetra.app.presentation.screens.login.phoneNumber.PhoneNumberEntryVM;
import veldetra.app.presentation.screens.login.phoneNumber.PhoneNumberEntryVM_HiltModules;
import veldetra.app.presentation.screens.login.phoneNumber.PhoneNumberEntryVM_HiltModules_BindsModule_Binds_LazyMapKey;
import veldetra.app.presentation.screens.login.phoneNumber.PhoneNumberEntryVM_HiltModules_KeyModule_Provide_LazyMapKey;
import veldetra.app.presentation.screens.login.splash.SplashScreenVM;
import veldetra.app.presentation.screens.login.splash.SplashScreenVM_HiltModules;
import veldetra.app.presentation.screens.login.splash.SplashScreenVM_HiltModules_BindsModule_Binds_LazyMapKey;
import veldetra.app.presentation.screens.login.splash.SplashScreenVM_HiltModules_KeyModule_Provide_LazyMapKey;
import veldetra.app.presentation.screens.login.username_password.UserNameLoginVm;
import veldetra.app.presentation.screens.login.username_password.UserNameLoginVm_HiltModules;
import veldetra.app.presentation.screens.login.username_password.UserNameLoginVm_HiltModules_BindsModule_Binds_LazyMapKey;
import veldetra.app.presentation.screens.login.username_password.UserNameLoginVm_HiltModules_KeyModule_Provide_LazyMapKey;
import veldetra.app.presentation.screens.main.announcement.main.viewmodel.PickupAnnouncementVm;
import veldetra.app.presentation.screens.main.announcement.main.viewmodel.PickupAnnouncementVm_HiltModules;
import veldetra.app.presentation.screens.main.announcement.main.viewmodel.PickupAnnouncementVm_HiltModules_BindsModule_Binds_LazyMapKey;
import veldetra.app.presentation.screens.main.announcement.main.viewmodel.PickupAnnouncementVm_HiltModules_KeyModule_Provide_LazyMapKey;
import veldetra.app.presentation.screens.main.consignments.con_detail.ConsignmentDetailVm;
import veldetra.app.presentation.screens.main.consignments.con_detail.ConsignmentDetailVm_HiltModules;
import veldetra.app.presentation.screens.main.consignments.con_detail.ConsignmentDetailVm_HiltModules_BindsModule_Binds_LazyMapKey;
import veldetra.app.presentation.screens.main.consignments.con_detail.ConsignmentDetailVm_HiltModules_KeyModule_Provide_LazyMapKey;
import veldetra.app.presentation.screens.main.consignments.consList.ConsignmentsListVm;
import veldetra.app.presentation.screens.main.consignments.consList.ConsignmentsListVm_HiltModules;
import veldetra.app.presentation.screens.main.consignments.consList.ConsignmentsListVm_HiltModules_BindsModule_Binds_LazyMapKey;
import veldetra.app.presentation.screens.main.consignments.consList.ConsignmentsListVm_HiltModules_KeyModule_Provide_LazyMapKey;
import veldetra.app.presentation.screens.main.consignments.createConsignment.CreateConVm;
import veldetra.app.presentation.screens.main.consignments.createConsignment.CreateConVm_HiltModules;
import veldetra.app.presentation.screens.main.consignments.createConsignment.CreateConVm_HiltModules_BindsModule_Binds_LazyMapKey;
import veldetra.app.presentation.screens.main.consignments.createConsignment.CreateConVm_HiltModules_KeyModule_Provide_LazyMapKey;
import veldetra.app.presentation.screens.main.consignments.groupDelivery.GroupDeliveryVm;
import veldetra.app.presentation.screens.main.consignments.groupDelivery.GroupDeliveryVm_HiltModules;
import veldetra.app.presentation.screens.main.consignments.groupDelivery.GroupDeliveryVm_HiltModules_BindsModule_Binds_LazyMapKey;
import veldetra.app.presentation.screens.main.consignments.groupDelivery.GroupDeliveryVm_HiltModules_KeyModule_Provide_LazyMapKey;
import veldetra.app.presentation.screens.main.consignments.manifest.ManifestVm;
import veldetra.app.presentation.screens.main.consignments.manifest.ManifestVm_HiltModules;
import veldetra.app.presentation.screens.main.consignments.manifest.ManifestVm_HiltModules_BindsModule_Binds_LazyMapKey;
import veldetra.app.presentation.screens.main.consignments.manifest.ManifestVm_HiltModules_KeyModule_Provide_LazyMapKey;
import veldetra.app.presentation.screens.main.consignments.mapsRunsheet.viewmodel.MapsRusnheetVM;
import veldetra.app.presentation.screens.main.consignments.mapsRunsheet.viewmodel.MapsRusnheetVM_HiltModules;
import veldetra.app.presentation.screens.main.consignments.mapsRunsheet.viewmodel.MapsRusnheetVM_HiltModules_BindsModule_Binds_LazyMapKey;
import veldetra.app.presentation.screens.main.consignments.mapsRunsheet.viewmodel.MapsRusnheetVM_HiltModules_KeyModule_Provide_LazyMapKey;
import veldetra.app.presentation.screens.main.profile.account.viewModel.AccountVm;
import veldetra.app.presentation.screens.main.profile.account.viewModel.AccountVm_HiltModules;
import veldetra.app.presentation.screens.main.profile.account.viewModel.AccountVm_HiltModules_BindsModule_Binds_LazyMapKey;
import veldetra.app.presentation.screens.main.profile.account.viewModel.AccountVm_HiltModules_KeyModule_Provide_LazyMapKey;
import veldetra.app.presentation.screens.main.profile.changePassword.viewmodel.ChangePasswordViewModel;
import veldetra.app.presentation.screens.main.profile.changePassword.viewmodel.ChangePasswordViewModel_HiltModules;
import veldetra.app.presentation.screens.main.profile.changePassword.viewmodel.ChangePasswordViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import veldetra.app.presentation.screens.main.profile.changePassword.viewmodel.ChangePasswordViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import veldetra.app.presentation.screens.main.profile.messages.viewmodel.MessagesVm;
import veldetra.app.presentation.screens.main.profile.messages.viewmodel.MessagesVm_HiltModules;
import veldetra.app.presentation.screens.main.profile.messages.viewmodel.MessagesVm_HiltModules_BindsModule_Binds_LazyMapKey;
import veldetra.app.presentation.screens.main.profile.messages.viewmodel.MessagesVm_HiltModules_KeyModule_Provide_LazyMapKey;
import veldetra.app.presentation.screens.main.profile.profile.viewModel.ProfileVm;
import veldetra.app.presentation.screens.main.profile.profile.viewModel.ProfileVm_HiltModules;
import veldetra.app.presentation.screens.main.profile.profile.viewModel.ProfileVm_HiltModules_BindsModule_Binds_LazyMapKey;
import veldetra.app.presentation.screens.main.profile.profile.viewModel.ProfileVm_HiltModules_KeyModule_Provide_LazyMapKey;
import veldetra.app.presentation.screens.main.profile.support.viewModel.SupportVm;
import veldetra.app.presentation.screens.main.profile.support.viewModel.SupportVm_HiltModules;
import veldetra.app.presentation.screens.main.profile.support.viewModel.SupportVm_HiltModules_BindsModule_Binds_LazyMapKey;
import veldetra.app.presentation.screens.main.profile.support.viewModel.SupportVm_HiltModules_KeyModule_Provide_LazyMapKey;
import veldetra.app.presentation.screens.main.profile.wallet.viewModel.WalletVm;
import veldetra.app.presentation.screens.main.profile.wallet.viewModel.WalletVm_HiltModules;
import veldetra.app.presentation.screens.main.profile.wallet.viewModel.WalletVm_HiltModules_BindsModule_Binds_LazyMapKey;
import veldetra.app.presentation.screens.main.profile.wallet.viewModel.WalletVm_HiltModules_KeyModule_Provide_LazyMapKey;
import veldetra.app.presentation.screens.main.reports.ReportVm;
import veldetra.app.presentation.screens.main.reports.ReportVm_HiltModules;
import veldetra.app.presentation.screens.main.reports.ReportVm_HiltModules_BindsModule_Binds_LazyMapKey;
import veldetra.app.presentation.screens.main.reports.ReportVm_HiltModules_KeyModule_Provide_LazyMapKey;
import veldetra.app.presentation.util.broadCast.AuthenticateBroadcast;
import veldetra.app.presentation.util.broadCast.FakeLocationBroadCast;
import veldetra.app.presentation.util.broadCast.NotificationBroadCast;
import veldetra.app.presentation.util.exception.ErrorMessageMapper;
import veldetra.app.presentation.util.service.FcmService;
import veldetra.app.presentation.util.service.FcmService_MembersInjector;
import veldetra.app.presentation.util.service.SyncLocationService;
import veldetra.app.presentation.util.service.SyncLocationService_MembersInjector;
import veldetra.app.presentation.util.string.FetchStringResource;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;
import java.util.Set;

import kotlin.Lazy;

import okhttp3.Authenticator;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Entry point of the graph. Callers use builder(), supply at least an ApplicationContextModule and
 * call build() to get the singleton component. Every other component descends from that instance:
 * activity-retained and service builders are created by the singleton, and all deeper builders by
 * those children.
 */
public final class DaggerApplicationClass_HiltComponents_SingletonC {
  /**
   * Private, so builder() stays the only way in; the outer class holds no state of its own.
   */
  private DaggerApplicationClass_HiltComponents_SingletonC() {
  }

  /**
   * Each call returns a fresh Builder with every module field null. Two separate builds therefore
   * produce two independent singleton graphs, each with its own DoubleCheck caches, so objects are
   * not shared between them.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects module instances before build(). Every setter rejects null through
   * Preconditions.checkNotNull, which throws NullPointerException, so a field is either unset or
   * holds a real module. build() then supplies defaults for the unset optional ones.
   */
  public static final class Builder {
    /**
     * Supplies the application Context that many bindings read. It is the one module build()
     * cannot create by itself, so it must be set before build().
     */
    private ApplicationContextModule applicationContextModule;

    private ConsignmentsApisModule consignmentsApisModule;

    private LocationApisModule locationApisModule;

    private LoginApisModule loginApisModule;

    private ManifestApisModule manifestApisModule;

    private ProfileApisModule profileApisModule;

    private ProvideRetrofit provideRetrofit;

    private ReportsApisModule reportsApisModule;

    private Builder() {
    }

    /**
     * Required step: without it build() fails its builder-requirement check. Calling it twice
     * keeps the module from the last call, and the setter returns this so calls can be chained.
     */
    public Builder applicationContextModule(
        ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Optional, like the other API and Retrofit module setters below. Passing an instance replaces
     * the default object build() would create, and the component later calls provider methods on
     * that exact instance, so a caller can hand in a different module object. A repeated call
     * overwrites the earlier one.
     */
    public Builder consignmentsApisModule(ConsignmentsApisModule consignmentsApisModule) {
      this.consignmentsApisModule = Preconditions.checkNotNull(consignmentsApisModule);
      return this;
    }

    public Builder locationApisModule(LocationApisModule locationApisModule) {
      this.locationApisModule = Preconditions.checkNotNull(locationApisModule);
      return this;
    }

    public Builder loginApisModule(LoginApisModule loginApisModule) {
      this.loginApisModule = Preconditions.checkNotNull(loginApisModule);
      return this;
    }

    public Builder manifestApisModule(ManifestApisModule manifestApisModule) {
      this.manifestApisModule = Preconditions.checkNotNull(manifestApisModule);
      return this;
    }

    public Builder profileApisModule(ProfileApisModule profileApisModule) {
      this.profileApisModule = Preconditions.checkNotNull(profileApisModule);
      return this;
    }

    public Builder provideRetrofit(ProvideRetrofit provideRetrofit) {
      this.provideRetrofit = Preconditions.checkNotNull(provideRetrofit);
      return this;
    }

    public Builder reportsApisModule(ReportsApisModule reportsApisModule) {
      this.reportsApisModule = Preconditions.checkNotNull(reportsApisModule);
      return this;
    }

    /**
     * Checks the one mandatory module, fills each missing optional module with a new default
     * instance, then hands all eight to SingletonCImpl. That constructor wires every provider
     * before returning, but no dependency is built here: objects are made only when a provider's
     * get() is first called.
     */
    public ApplicationClass_HiltComponents.SingletonC build() {
      // Throws IllegalStateException naming ApplicationContextModule when its setter was never
      // called, since there is no default Context to fall back on.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // Each of these null checks only fires for a module the caller left unset; a module given
      // through its setter is kept as is and never replaced.
      if (consignmentsApisModule == null) {
        this.consignmentsApisModule = new ConsignmentsApisModule();
      }
      if (locationApisModule == null) {
        this.locationApisModule = new LocationApisModule();
      }
      if (loginApisModule == null) {
        this.loginApisModule = new LoginApisModule();
      }
      if (manifestApisModule == null) {
        this.manifestApisModule = new ManifestApisModule();
      }
      if (profileApisModule == null) {
        this.profileApisModule = new ProfileApisModule();
      }
      if (provideRetrofit == null) {
        this.provideRetrofit = new ProvideRetrofit();
      }
      if (reportsApisModule == null) {
        this.reportsApisModule = new ReportsApisModule();
      }
      // The eight modules are passed positionally. The constructor stores them in fields and then
      // runs initialize through initialize4, so the returned component is fully wired but has not
      // yet built any object.
      return new SingletonCImpl(applicationContextModule, consignmentsApisModule, locationApisModule, loginApisModule, manifestApisModule, profileApisModule, provideRetrofit, reportsApisModule);
    }
  }

  /**
   * Builds the innermost component, for a View hosted inside a fragment. It carries the singleton,
   * activity-retained, activity and fragment components it was created from and only asks its
   * caller for the View.
   */
  private static final class ViewWithFragmentCBuilder implements ApplicationClass_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    /**
     * Rejects null with NullPointerException. The view is held until build() and may be replaced
     * by a later call; the builder returns itself for chaining.
     */
    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public ApplicationClass_HiltComponents.ViewWithFragmentC build() {
      // Fails with IllegalStateException if view() was never called. Calling build() again creates
      // another, separate component object over the same ancestors.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Component for a fragment-hosted View. It holds all four ancestors so any binding it needs can
   * be resolved from the fragment, activity, retained or singleton scope.
   */
  private static final class ViewWithFragmentCImpl extends ApplicationClass_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }
  }

  /**
   * Builds a fragment component on top of an activity component; a Fragment must be supplied
   * before build(), and the builder keeps the three ancestors it was created with.
   */
  private static final class FragmentCBuilder implements ApplicationClass_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public ApplicationClass_HiltComponents.FragmentC build() {
      // IllegalStateException if fragment() was never called; otherwise a new FragmentCImpl is
      // returned on each call.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Builds a component for a View attached directly to an activity. Unlike
   * ViewWithFragmentCBuilder it carries no fragment component, so only activity, retained and
   * singleton bindings are within reach.
   */
  private static final class ViewCBuilder implements ApplicationClass_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public ApplicationClass_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * View-scoped component under an activity; it reaches bindings only through the activity,
   * retained and singleton components it holds.
   */
  private static final class ViewCImpl extends ApplicationClass_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }
  }

  /**
   * Builds an activity component under one activity-retained component, so every activity
   * component made from the same retained component shares that ancestor and the singleton.
   */
  private static final class ActivityCBuilder implements ApplicationClass_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    /**
     * Throws IllegalStateException if activity() was never called, then returns a new
     * ActivityCImpl on each call.
     */
    @Override
    public ApplicationClass_HiltComponents.ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Builds a view-model component. Its ancestors are the activity-retained and singleton
   * components only, with no activity component, so view models are wired without any
   * activity-scoped binding.
   */
  private static final class ViewModelCBuilder implements ApplicationClass_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    /**
     * Both a SavedStateHandle and a ViewModelLifecycle must be set. Each missing one fails its own
     * check with IllegalStateException, the handle being checked first.
     */
    @Override
    public ApplicationClass_HiltComponents.ViewModelC build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Builds a service component directly under the singleton. Services have no activity ancestors,
   * so only singleton bindings are reachable from them.
   */
  private static final class ServiceCBuilder implements ApplicationClass_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public ApplicationClass_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Holds one provider per view model, all created in initialize and all exposed through
   * getHiltViewModelMap. These providers are not wrapped in DoubleCheck, so each get() constructs
   * a new view model, while most arguments passed into it come from the singleton's cached
   * providers.
   */
  private static final class ViewModelCImpl extends ApplicationClass_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * The eighteen provider fields below are assigned in initialize with ids 0 to 17. Each id must
     * match a case in this component's SwitchingProvider.get(); with another id the provider would
     * return a different view-model type than its field declares.
     */
    Provider<AccountVm> accountVmProvider;

    Provider<ChangePasswordViewModel> changePasswordViewModelProvider;

    Provider<ConsignmentDetailVm> consignmentDetailVmProvider;

    Provider<ConsignmentsListVm> consignmentsListVmProvider;

    Provider<CreateConVm> createConVmProvider;

    Provider<GroupDeliveryVm> groupDeliveryVmProvider;

    Provider<ManifestVm> manifestVmProvider;

    Provider<MapsRusnheetVM> mapsRusnheetVMProvider;

    Provider<MessagesVm> messagesVmProvider;

    Provider<PhoneNumberEntryVM> phoneNumberEntryVMProvider;

    Provider<PickupAnnouncementVm> pickupAnnouncementVmProvider;

    Provider<ProfileVm> profileVmProvider;

    Provider<ReportVm> reportVmProvider;

    Provider<SplashScreenVM> splashScreenVMProvider;

    Provider<SupportVm> supportVmProvider;

    Provider<UserNameLoginVm> userNameLoginVmProvider;

    Provider<VerifyOtpVM> verifyOtpVMProvider;

    Provider<WalletVm> walletVmProvider;

    /**
     * Stores the two ancestor components before initialize runs. Each SwitchingProvider created
     * there copies singletonCImpl and activityRetainedCImpl from these fields, so running
     * initialize first would hand every provider null references.
     */
    ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      initialize(savedStateHandleParam, viewModelLifecycleParam);
    }

    /**
     * Builds a new GetNegativeStatusesUseCase on each call around the singleton's cached
     * NegativeStatusesRepository. ConsignmentDetailVm and GroupDeliveryVm therefore each get their
     * own use-case object, but both work over the same repository instance.
     */
    GetNegativeStatusesUseCase getNegativeStatusesUseCase() {
      return new GetNegativeStatusesUseCase(singletonCImpl.provideNegativeStatusesRepositoryProvider.get());
    }

    /**
     * Combines the singleton's cached GetConsignmentsListUseCase and SortedConsUseCase into a new
     * FetchAndSortConsUseCase per call. ConsignmentsListVm and MapsRusnheetVM each receive a
     * separate instance, though the two inner use cases are the same objects for both.
     */
    FetchAndSortConsUseCase fetchAndSortConsUseCase() {
      return new FetchAndSortConsUseCase(singletonCImpl.provideGetConsignmentsListUseCaseProvider.get(), singletonCImpl.provideSortedConsUseCaseProvider.get());
    }

    /**
     * Unscoped like the two helpers above: each call wraps the cached NegativeStatusesRepository
     * in a new UpdateNegativeStatusesUseCase. SplashScreenVM is the view model that receives it.
     */
    UpdateNegativeStatusesUseCase updateNegativeStatusesUseCase() {
      return new UpdateNegativeStatusesUseCase(singletonCImpl.provideNegativeStatusesRepositoryProvider.get());
    }

    /**
     * Only creates providers; no view model or dependency is built while the component is being
     * constructed, so this step is cheap however many view models the graph knows.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // Ids follow the alphabetical order of the view-model classes, from 0 for AccountVm to 17
      // for WalletVm, and each id selects one case in SwitchingProvider.get(). A new view model
      // needs a field, a new id here, a matching case, and entries in both class-keyed maps.
      this.accountVmProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.changePasswordViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.consignmentDetailVmProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.consignmentsListVmProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.createConVmProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.groupDeliveryVmProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.manifestVmProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.mapsRusnheetVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.messagesVmProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.phoneNumberEntryVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.pickupAnnouncementVmProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.profileVmProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.reportVmProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.splashScreenVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.supportVmProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.userNameLoginVmProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.verifyOtpVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.walletVmProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
    }

    /**
     * Returns the map Hilt's factory uses to find a provider for a requested view-model class,
     * with 18 entries. LazyClassKeyMap stores entries under class-name strings held by each
     * _LazyMapKey class and resolves a Class lookup against those names.
     */
    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      // The raw Provider casts let providers of each concrete view model go into a map typed for
      // ViewModel. Every key here has a counterpart in ActivityCImpl.getViewModelKeys, which lists
      // the same 18 classes in the same order.
      return LazyClassKeyMap.<javax.inject.Provider<ViewModel>>of(ImmutableMap.<String, javax.inject.Provider<ViewModel>>builderWithExpectedSize(18).put(AccountVm_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) accountVmProvider)).put(ChangePasswordViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) changePasswordViewModelProvider)).put(ConsignmentDetailVm_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) consignmentDetailVmProvider)).put(ConsignmentsListVm_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) consignmentsListVmProvider)).put(CreateConVm_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) createConVmProvider)).put(GroupDeliveryVm_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) groupDeliveryVmProvider)).put(ManifestVm_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) manifestVmProvider)).put(MapsRusnheetVM_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) mapsRusnheetVMProvider)).put(MessagesVm_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) messagesVmProvider)).put(PhoneNumberEntryVM_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) phoneNumberEntryVMProvider)).put(PickupAnnouncementVm_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) pickupAnnouncementVmProvider)).put(ProfileVm_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) profileVmProvider)).put(ReportVm_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) reportVmProvider)).put(SplashScreenVM_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) splashScreenVMProvider)).put(SupportVm_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) supportVmProvider)).put(UserNameLoginVm_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) userNameLoginVmProvider)).put(VerifyOtpVM_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) verifyOtpVMProvider)).put(WalletVm_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) walletVmProvider)).build());
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      // Empty because no view model in this graph takes assisted arguments; every one is
      // constructed entirely from graph bindings in SwitchingProvider.get().
      return ImmutableMap.<Class<?>, Object>of();
    }

    /**
     * Builds any of the 18 view models from its id. One class serves all of them by dispatching on
     * the id, and the three component references let a case reach singleton providers or this
     * component's unscoped helper methods.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      /**
       * Fixed at construction; selects the case in get() and never changes, so one provider
       * instance always yields the same view-model type.
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each call runs the selected constructor again, fetching arguments at that moment, so
        // singleton dependencies are created on first demand and reused after. Example: the first
        // get() with id 0 builds AccountVm, which asks singleton provider 5 for
        // FetchUserMainInfoUseCase; that asks provider 4 for LocalUserMainInfoRepository, which
        // asks provider 2 for DataStoreHelper. A second id 0 call builds a new AccountVm over
        // those same three cached objects.
        switch (id) {
          case 0: // veldetra.app.presentation.screens.main.profile.account.viewModel.AccountVm 
          return (T) new AccountVm(singletonCImpl.provideFetchUserAuthTokenUseCaseProvider.get());

          case 1: // veldetra.app.presentation.screens.main.profile.changePassword.viewmodel.ChangePasswordViewModel 
          return (T) new ChangePasswordViewModel(singletonCImpl.provideChangePasswordUseCaseProvider.get(), singletonCImpl.fetchStringResourceProvider.get(), singletonCImpl.errorMessageMapperProvider.get());

          case 2: // veldetra.app.presentation.screens.main.consignments.con_detail.ConsignmentDetailVm 
          // Besides singleton use cases, this view model receives the application Context straight
          // from ApplicationContextModule and a new GetNegativeStatusesUseCase from this
          // component's helper, so each instance owns its own negative-statuses use case over the
          // shared repository.
          return (T) new ConsignmentDetailVm(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideFetchCnUseCaseProvider.get(), singletonCImpl.provideRefreshCnUseCaseProvider.get(), singletonCImpl.provideResendPodUseCaseProvider.get(), singletonCImpl.provideUpdateStatusUseCaseProvider.get(), singletonCImpl.provideFetchStatusListUseCaseProvider.get(), viewModelCImpl.getNegativeStatusesUseCase(), singletonCImpl.errorMessageMapperProvider.get(), singletonCImpl.fetchStringResourceProvider.get());

          case 3: // veldetra.app.presentation.screens.main.consignments.consList.ConsignmentsListVm 
          // Thirteen arguments. FetchAndSortConsUseCase is new for each instance, while the
          // SortedConsUseCase passed later is the singleton's cached object, the same one that was
          // handed into that FetchAndSortConsUseCase when the helper built it.
          return (T) new ConsignmentsListVm(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideFetchUserAuthTokenUseCaseProvider.get(), singletonCImpl.provideFetchInfrastructureLocalDataUseCaseProvider.get(), singletonCImpl.provideSaveUserAuthTokenUseCaseProvider.get(), singletonCImpl.provideRefreshTokenUseCaseProvider.get(), viewModelCImpl.fetchAndSortConsUseCase(), singletonCImpl.provideFetchCnUseCaseProvider.get(), singletonCImpl.provideRequestPermissionFirstTimeUseCaseProvider.get(), singletonCImpl.provideDisableEnableUserUseCaseProvider.get(), singletonCImpl.provideFetchLocationUseCaseProvider.get(), singletonCImpl.provideSortedConsUseCaseProvider.get(), singletonCImpl.errorMessageMapperProvider.get(), singletonCImpl.fetchStringResourceProvider.get());

          case 4: // veldetra.app.presentation.screens.main.consignments.createConsignment.CreateConVm 
          return (T) new CreateConVm(singletonCImpl.provideFetchInfrastructureLocalDataUseCaseProvider.get(), singletonCImpl.providePickupRequestUseCaseProvider.get(), singletonCImpl.provideFetchUserAuthTokenUseCaseProvider.get(), singletonCImpl.provideFetchLocationUseCaseProvider.get(), singletonCImpl.provideSearchConsigneeUseCaseProvider.get(), singletonCImpl.provideGetQuoteUseCaseProvider.get(), singletonCImpl.errorMessageMapperProvider.get(), singletonCImpl.fetchStringResourceProvider.get());

          case 5: // veldetra.app.presentation.screens.main.consignments.groupDelivery.GroupDeliveryVm 
          // Receives LocalUserMainInfoRepository itself, the same cached instance that sits under
          // the singleton's FetchUserMainInfoUseCase and UpdateUserMainInfoUseCase, rather than a
          // use case wrapping it. It also shares the cached ManifestUseCase with ManifestVm.
          return (T) new GroupDeliveryVm(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideFetchCnUseCaseProvider.get(), viewModelCImpl.getNegativeStatusesUseCase(), singletonCImpl.provideFetchExpectedDataUseCaseProvider.get(), singletonCImpl.provideLocalAuthTokenRepositoryImplProvider.get());

          case 6: // veldetra.app.presentation.screens.main.consignments.manifest.ManifestVm 
          return (T) new ManifestVm(singletonCImpl.provideFetchInfrastructureLocalDataUseCaseProvider.get(), singletonCImpl.provideFetchExpectedDataUseCaseProvider.get(), singletonCImpl.provideFetchUserAuthTokenUseCaseProvider.get(), singletonCImpl.provideFetchUserAuthTokenUseCaseProvider.get(), singletonCImpl.errorMessageMapperProvider.get(), singletonCImpl.fetchStringResourceProvider.get());

          case 7: // veldetra.app.presentation.screens.main.consignments.mapsRunsheet.viewmodel.MapsRusnheetVM 
          // Shares the singleton's FetchLocationUseCase with ConsignmentsListVm, CreateConVm,
          // SyncLocationService and the status-update repository, so all of them read location
          // through one cached use case over one FetchGpsLocationRepository.
          return (T) new MapsRusnheetVM(singletonCImpl.provideSortedConsUseCaseProvider.get(), singletonCImpl.provideFetchLocationUseCaseProvider.get(), singletonCImpl.provideFetchRouteUseCaseProvider.get(), viewModelCImpl.fetchAndSortConsUseCase(), singletonCImpl.provideFetchInfrastructureLocalDataUseCaseProvider.get(), singletonCImpl.fetchStringResourceProvider.get(), singletonCImpl.errorMessageMapperProvider.get());

          case 8: // veldetra.app.presentation.screens.main.profile.messages.viewmodel.MessagesVm 
          // Like PhoneNumberEntryVM, PickupAnnouncementVm, ReportVm and SupportVm below, this view
          // model pairs one feature use case with the two Context-backed helpers,
          // ErrorMessageMapper and FetchStringResource, each cached once in the singleton. The
          // order of those two helpers in the argument list differs between these classes, so each
          // call must match its own constructor.
          return (T) new MessagesVm(singletonCImpl.provideFetchMessagesProvider.get(), singletonCImpl.fetchStringResourceProvider.get(), singletonCImpl.errorMessageMapperProvider.get());

          case 9: // veldetra.app.presentation.screens.login.phoneNumber.PhoneNumberEntryVM 
          return (T) new PhoneNumberEntryVM(singletonCImpl.provideGetOtpUseCaseProvider.get(), singletonCImpl.errorMessageMapperProvider.get(), singletonCImpl.fetchStringResourceProvider.get());

          case 10: // veldetra.app.presentation.screens.main.announcement.main.viewmodel.PickupAnnouncementVm 
          return (T) new PickupAnnouncementVm(singletonCImpl.provideFetchPickupAnnouncementsUseCaseProvider.get(), singletonCImpl.errorMessageMapperProvider.get(), singletonCImpl.fetchStringResourceProvider.get());

          case 11: // veldetra.app.presentation.screens.main.profile.profile.viewModel.ProfileVm 
          // Gets RefreshTokenUseCase, LogOutUseCase and UpdateProfilePictureUseCase, all three
          // built over the single AuthRepository that also backs the HTTP authenticator, together
          // with the cached IBuildConfigProvider and DisableEnableUserUseCase.
          return (T) new ProfileVm(singletonCImpl.provideUpdateProfilePictureUseCaseProvider.get(), singletonCImpl.provideFetchUserAuthTokenUseCaseProvider.get(), singletonCImpl.provideBuildConfigProvider.get(), singletonCImpl.provideRefreshTokenUseCaseProvider.get(), singletonCImpl.provideSaveUserAuthTokenUseCaseProvider.get(), singletonCImpl.provideDisableEnableUserUseCaseProvider.get(), singletonCImpl.provideLogOutUseCaseProvider.get(), singletonCImpl.fetchStringResourceProvider.get(), singletonCImpl.errorMessageMapperProvider.get());

          case 12: // veldetra.app.presentation.screens.main.reports.ReportVm 
          return (T) new ReportVm(singletonCImpl.provideFetchReportsUseCaseProvider.get(), singletonCImpl.errorMessageMapperProvider.get(), singletonCImpl.fetchStringResourceProvider.get());

          case 13: // veldetra.app.presentation.screens.login.splash.SplashScreenVM 
          // Takes both FetchInfrastructureRemoteDataUseCase and
          // InsertInfrastructureLocalDataUseCase, so data read through UtilApis and the insertion
          // repository over AppDatabase meet here. UpdateNegativeStatusesUseCase is the one
          // argument built anew for each instance; the rest are cached singleton objects or the
          // application Context.
          return (T) new SplashScreenVM(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideFetchUserAuthTokenUseCaseProvider.get(), singletonCImpl.provideSaveUserAuthTokenUseCaseProvider.get(), singletonCImpl.updateFcmTokenUseCaseProvider.get(), singletonCImpl.provideRefreshTokenUseCaseProvider.get(), singletonCImpl.provideCheckAppVersionUseCaseProvider.get(), singletonCImpl.provideBuildConfigProvider.get(), singletonCImpl.provideFetchInfrastructureRemoteDataUseCaseProvider.get(), singletonCImpl.provideInsertInfrastructureLocalDataUseCaseProvider.get(), singletonCImpl.provideFetchStatusListUseCaseProvider.get(), singletonCImpl.errorMessageMapperProvider.get(), viewModelCImpl.updateNegativeStatusesUseCase(), singletonCImpl.fetchStringResourceProvider.get());

          case 14: // veldetra.app.presentation.screens.main.profile.support.viewModel.SupportVm 
          return (T) new SupportVm(singletonCImpl.provideSendSupportMessageUseCaseProvider.get(), singletonCImpl.errorMessageMapperProvider.get(), singletonCImpl.fetchStringResourceProvider.get());

          case 15: // veldetra.app.presentation.screens.login.username_password.UserNameLoginVm 
          // UserNameLoginVm and VerifyOtpVM below take the same seven singleton dependencies after
          // their first argument, in the same order. They differ only in the credential-check use
          // case, VerifyUserNameAndPasswordUseCase here and VerifyOtpUseCase there, both built
          // over the one AuthRepository.
          return (T) new UserNameLoginVm(singletonCImpl.provideVerifyUserNameAndPasswordUseCaseProvider.get(), singletonCImpl.provideSaveUserAuthTokenUseCaseProvider.get(), singletonCImpl.provideFetchInfrastructureRemoteDataUseCaseProvider.get(), singletonCImpl.provideInsertInfrastructureLocalDataUseCaseProvider.get(), singletonCImpl.provideFetchUserAuthTokenUseCaseProvider.get(), singletonCImpl.updateFcmTokenUseCaseProvider.get(), singletonCImpl.errorMessageMapperProvider.get(), singletonCImpl.fetchStringResourceProvider.get());

          case 16: // veldetra.app.presentation.screens.login.otp.VerifyOtpVM 
          return (T) new VerifyOtpVM(singletonCImpl.provideVerifyOtpUseCaseProvider.get(), singletonCImpl.provideSaveUserAuthTokenUseCaseProvider.get(), singletonCImpl.provideFetchInfrastructureRemoteDataUseCaseProvider.get(), singletonCImpl.provideInsertInfrastructureLocalDataUseCaseProvider.get(), singletonCImpl.provideFetchUserAuthTokenUseCaseProvider.get(), singletonCImpl.updateFcmTokenUseCaseProvider.get(), singletonCImpl.errorMessageMapperProvider.get(), singletonCImpl.fetchStringResourceProvider.get());

          case 17: // veldetra.app.presentation.screens.main.profile.wallet.viewModel.WalletVm 
          // WalletUseCase wraps IProfileRepository, the same cached instance used by the messages
          // and support use cases, so all three share one repository and one ProfileApis.
          return (T) new WalletVm(singletonCImpl.provideFetchUserAuthTokenUseCaseProvider.get(), singletonCImpl.provideWalletUseCaseProvider.get(), singletonCImpl.fetchStringResourceProvider.get(), singletonCImpl.errorMessageMapperProvider.get());

          // Reached only if a provider was created with an id outside 0 to 17; the AssertionError
          // carries the id to show which one.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Activity-scoped component. It gives Hilt's view-model factory the set of known view-model
   * classes and a way to build view-model components, creates fragment and view builders, and
   * fills MainActivity's injected members.
   */
  private static final class ActivityCImpl extends ApplicationClass_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Creates a new ViewModelCBuilder for every call, so each factory returned here builds its
      // view-model components from its own builder object, all of them under this activity's
      // retained component and the singleton.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      // Key side of the view-model lookup: each entry maps a view-model class name to the Boolean
      // returned by that class's KeyModule.provide(). The 18 names are the same ones used as keys
      // in ViewModelCImpl.getHiltViewModelMap.
      return LazyClassKeyMap.<Boolean>of(ImmutableMap.<String, Boolean>builderWithExpectedSize(18).put(AccountVm_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AccountVm_HiltModules.KeyModule.provide()).put(ChangePasswordViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ChangePasswordViewModel_HiltModules.KeyModule.provide()).put(ConsignmentDetailVm_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ConsignmentDetailVm_HiltModules.KeyModule.provide()).put(ConsignmentsListVm_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ConsignmentsListVm_HiltModules.KeyModule.provide()).put(CreateConVm_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, CreateConVm_HiltModules.KeyModule.provide()).put(GroupDeliveryVm_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, GroupDeliveryVm_HiltModules.KeyModule.provide()).put(ManifestVm_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ManifestVm_HiltModules.KeyModule.provide()).put(MapsRusnheetVM_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, MapsRusnheetVM_HiltModules.KeyModule.provide()).put(MessagesVm_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, MessagesVm_HiltModules.KeyModule.provide()).put(PhoneNumberEntryVM_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, PhoneNumberEntryVM_HiltModules.KeyModule.provide()).put(PickupAnnouncementVm_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, PickupAnnouncementVm_HiltModules.KeyModule.provide()).put(ProfileVm_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ProfileVm_HiltModules.KeyModule.provide()).put(ReportVm_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ReportVm_HiltModules.KeyModule.provide()).put(SplashScreenVM_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SplashScreenVM_HiltModules.KeyModule.provide()).put(SupportVm_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SupportVm_HiltModules.KeyModule.provide()).put(UserNameLoginVm_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, UserNameLoginVm_HiltModules.KeyModule.provide()).put(VerifyOtpVM_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, VerifyOtpVM_HiltModules.KeyModule.provide()).put(WalletVm_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, WalletVm_HiltModules.KeyModule.provide()).build());
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Returns a fresh builder on each call, like getHiltInternalFactoryFactory; both lead to
      // components with the same retained and singleton ancestors.
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // The fragment component carries this activity component so that its own view-with-fragment
      // children can reach activity bindings as well.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
      // Delegates to the private helper that sets each member in turn; the instance the helper
      // returns is not used by this method.
      injectMainActivity2(mainActivity);
    }

    /**
     * Sets MainActivity's two injected members from singleton-cached use cases. Because both are
     * cached, every MainActivity instance receives the same PreferredLanguageUseCase and the same
     * UpdateUserMainInfoUseCase objects that other parts of the graph also use.
     */
    private MainActivity injectMainActivity2(MainActivity instance) {
      MainActivity_MembersInjector.injectPreferredLanguageUseCase(instance, singletonCImpl.providePreferredLanguageUseCaseProvider.get());
      MainActivity_MembersInjector.injectUpdateUserInfoUseCase(instance, singletonCImpl.provideSaveUserAuthTokenUseCaseProvider.get());
      return instance;
    }
  }

  /**
   * Fragment component; it adds no bindings of its own and forwards view-model factory requests to
   * its activity component.
   */
  private static final class FragmentCImpl extends ApplicationClass_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Reusing the activity's factory means view models requested from a fragment are built from
      // the same key map and under the same retained component as those requested by the activity.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // Passes this fragment component down so that views created inside the fragment see it,
      // together with the activity, retained and singleton components, as ancestors.
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }
  }

  /**
   * Service component under the singleton; it fills the injected members of the two service
   * classes from singleton providers only.
   */
  private static final class ServiceCImpl extends ApplicationClass_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public void injectFcmService(FcmService fcmService) {
      injectFcmService2(fcmService);
    }

    @Override
    public void injectSyncLocationService(SyncLocationService syncLocationService) {
      injectSyncLocationService2(syncLocationService);
    }

    /**
     * Gives FcmService the cached FetchUserMainInfoUseCase and UpdateFcmTokenUseCase; the latter
     * wraps the same AuthRepository as the login use cases, so token updates from the service and
     * from view models share that repository.
     */
    private FcmService injectFcmService2(FcmService instance) {
      FcmService_MembersInjector.injectFetchUserMainInfoUseCase(instance, singletonCImpl.provideFetchUserAuthTokenUseCaseProvider.get());
      FcmService_MembersInjector.injectUpdateFcmTokenUseCase(instance, singletonCImpl.updateFcmTokenUseCaseProvider.get());
      return instance;
    }

    /**
     * Gives SyncLocationService four members: the shared FetchLocationUseCase, SendLocationUseCase
     * over LocationRepository, FetchUserMainInfoUseCase and a Context. Each comes from a cached
     * singleton provider, so every service instance receives the same objects.
     */
    private SyncLocationService injectSyncLocationService2(SyncLocationService instance) {
      SyncLocationService_MembersInjector.injectFetchLocationUseCase(instance, singletonCImpl.provideFetchLocationUseCaseProvider.get());
      SyncLocationService_MembersInjector.injectSendLocationUseCase(instance, singletonCImpl.provideSendLocationUseCaseProvider.get());
      SyncLocationService_MembersInjector.injectFetchUserMainInfoUseCase(instance, singletonCImpl.provideFetchUserAuthTokenUseCaseProvider.get());
      // This Context is provider 81's cached result, produced by Services_ProvideContextFactory
      // from the application Context, unlike the view models, which receive the application
      // Context directly from ApplicationContextModule.
      SyncLocationService_MembersInjector.injectAppContext(instance, singletonCImpl.provideContextProvider.get());
      return instance;
    }
  }

  /**
   * Builds the activity-retained component directly under the singleton; a SavedStateHandleHolder
   * must be supplied first.
   */
  private static final class ActivityRetainedCBuilder implements ApplicationClass_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public ApplicationClass_HiltComponents.ActivityRetainedC build() {
      // IllegalStateException if savedStateHandleHolder() was never called; otherwise a new
      // ActivityRetainedCImpl is returned on each call.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  /**
   * Activity-retained component and parent of activity and view-model components. Its one binding
   * of its own is the ActivityRetainedLifecycle, cached per instance of this component.
   */
  private static final class ActivityRetainedCImpl extends ApplicationClass_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Wrapped in DoubleCheck in initialize, so all calls to getActivityRetainedLifecycle on this
     * component return one lifecycle object, while another retained component gets its own.
     */
    Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;

      initialize(savedStateHandleHolderParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // Only id 0 exists in this component's SwitchingProvider, so the lifecycle is its sole
      // cached binding.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // New builder per call; every activity component built from it shares this retained
      // component as its ancestor.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Same id-switch pattern as the singleton's provider, reduced to a single case.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // Builds the lifecycle object through Hilt's own module factory; the DoubleCheck
          // wrapping this provider makes it run at most once per retained component.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Root component. It keeps the eight modules, one provider field per binding and the unscoped
   * safeApiCall helper. The constructor stores the modules, then initialize through initialize4
   * fill every provider field; nothing is built until a provider's get(), after which DoubleCheck
   * returns the same object for the life of this component.
   */
  private static final class SingletonCImpl extends ApplicationClass_HiltComponents.SingletonC {
    private final ApplicationContextModule applicationContextModule;

    /**
     * Self reference passed to each SwitchingProvider and child builder, so they read the provider
     * fields at get() time rather than at construction.
     */
    private final SingletonCImpl singletonCImpl = this;

    /**
     * Module objects kept for the provider cases that call a module's instance method, such as
     * provideConsignmentsApis or provideRetrofit. ApplicationContextModule is read for the Context
     * in many cases.
     */
    private final ConsignmentsApisModule consignmentsApisModule;

    private final LocationApisModule locationApisModule;

    private final LoginApisModule loginApisModule;

    private final ProvideRetrofit provideRetrofit;

    private final ManifestApisModule manifestApisModule;

    private final ProfileApisModule profileApisModule;

    private final ReportsApisModule reportsApisModule;

    /**
     * Every provider field below is assigned once in initialize through initialize4 and not
     * reassigned. Each holds a DoubleCheck directly, except provideOtpRepositoryProvider, which
     * holds a DelegateFactory whose delegate is a DoubleCheck.
     */
    Provider<ErrorMessageMapper> errorMessageMapperProvider;

    Provider<FetchStringResource> fetchStringResourceProvider;

    Provider<NegativeStatusesRepositoryImpl> negativeStatusesRepositoryImplProvider;

    Provider<NetworkConnectivityChecker> networkConnectivityCheckerProvider;

    Provider<AppDatabase> provideAppDatabaseProvider;

    Provider<Authenticator> provideAuthenticatorProvider;

    Provider<IBuildConfigProvider> provideBuildConfigProvider;

    Provider<ChangePasswordUseCase> provideChangePasswordUseCaseProvider;

    Provider<CheckAppVersionRepository> provideCheckAppVersionRepositoryProvider;

    Provider<CheckAppVersionUseCase> provideCheckAppVersionUseCaseProvider;

    Provider<ConsignmentsApis> provideConsignmentsApisProvider;

    Provider<GetConsignmentsListRepository> provideConsignmentsRepositoryImplProvider;

    /**
     * Holds provider 81's Context. SyncLocationService is its only user among the shown
     * components; every other Context use calls ApplicationContextModule directly.
     */
    Provider<Context> provideContextProvider;

    Provider<DataStoreHelper> provideDataStoreHelperModuleProvider;

    Provider<DisableEnableRepository> provideDisableEnableRepositoryProvider;

    Provider<DisableEnableUserUseCase> provideDisableEnableUserUseCaseProvider;

    Provider<FetchCnRepository> provideFetchCnRepositoryImplProvider;

    Provider<FetchCnUseCase> provideFetchCnUseCaseProvider;

    Provider<ManifestUseCase> provideFetchExpectedDataUseCaseProvider;

    Provider<FetchGpsLocationRepository> provideFetchGpsLocationRepositoryImplProvider;

    Provider<FetchInfrastructureLocalDataUseCase> provideFetchInfrastructureLocalDataUseCaseProvider;

    Provider<FetchInfrastructureRemoteDataUseCase> provideFetchInfrastructureRemoteDataUseCaseProvider;

    Provider<IFetchLocalInfrastructureDataRepository> provideFetchLocalInfrastructureDataRepositoryProvider;

    Provider<FetchLocationUseCase> provideFetchLocationUseCaseProvider;

    Provider<FetchMessagesUseCase> provideFetchMessagesProvider;

    Provider<IFetchPickupAnnouncementRepository> provideFetchPickupAnnouncementRepositoryProvider;

    Provider<FetchPickupAnnouncementsUseCase> provideFetchPickupAnnouncementsUseCaseProvider;

    Provider<IFetchRemoteInfrastructureDataRepository> provideFetchRemoteInfrastructureDataRepositoryProvider;

    Provider<FetchReportsUseCase> provideFetchReportsUseCaseProvider;

    Provider<FetchRouteRepository> provideFetchRouteRepositoryImplProvider;

    Provider<FetchRouteUseCase> provideFetchRouteUseCaseProvider;

    Provider<FetchStatusListRepository> provideFetchStatusListRepositoryProvider;

    Provider<FetchStatusListUseCase> provideFetchStatusListUseCaseProvider;

    /**
     * Holds the cached FetchUserMainInfoUseCase. The HTTP interceptor, the Cn, status-update,
     * consignment-list, reports and app-version repositories, nine of the eighteen view models and
     * both services all receive this one instance.
     */
    Provider<FetchUserMainInfoUseCase> provideFetchUserAuthTokenUseCaseProvider;

    Provider<GetConsignmentsListUseCase> provideGetConsignmentsListUseCaseProvider;

    Provider<GetOtpUseCase> provideGetOtpUseCaseProvider;

    Provider<IGetQuoteRepository> provideGetQuoteRepositoryProvider;

    Provider<GetQuoteUseCase> provideGetQuoteUseCaseProvider;

    Provider<InsertInfrastructureLocalDataUseCase> provideInsertInfrastructureLocalDataUseCaseProvider;

    Provider<Interceptor> provideInterceptorProvider;

    Provider<LocalUserMainInfoRepository> provideLocalAuthTokenRepositoryImplProvider;

    Provider<ILocalInfrastructureDataInsertionRepository> provideLocalInfrastructureDataInsertionRepositoryProvider;

    Provider<UtilApis> provideLocationApisProvider;

    Provider<LocationRepository> provideLocationRepositoryImplProvider;

    /**
     * The cached value is a kotlin.Lazy wrapper, not the LocationTracker itself;
     * FetchGpsLocationRepository receives that wrapper from provider 26.
     */
    Provider<Lazy<LocationTracker>> provideLocationTrackerProvider;

    Provider<LogOutUseCase> provideLogOutUseCaseProvider;

    /**
     * Typed AuthApis, while provideLoginApisProvider2 below is typed ProfileApis; the two are
     * separate service interfaces created from the same cached Retrofit.
     */
    Provider<AuthApis> provideLoginApisProvider;

    Provider<ProfileApis> provideLoginApisProvider2;

    Provider<ManifestApis> provideManifestApisProvider;

    Provider<IManifestRepository> provideManifestRepositoryImplProvider;

    Provider<NegativeStatusesDao> provideNegativeStatusesDaoProvider;

    Provider<NegativeStatusesRepository> provideNegativeStatusesRepositoryProvider;

    Provider<OkHttpClient> provideOkHttpClientProvider;

    /**
     * Yields the AuthRepository through a DelegateFactory set in initialize. Change password,
     * refresh token, get and verify OTP, username and password check, logout, profile picture and
     * UpdateFcmTokenUseCase all use the single repository it returns, and the authenticator holds
     * the provider itself.
     */
    Provider<AuthRepository> provideOtpRepositoryProvider;

    /**
     * Typed IProfileRepository; the messages, support and wallet use cases share the one instance
     * it caches.
     */
    Provider<IProfileRepository> provideOtpRepositoryProvider2;

    Provider<IpickupRequestRepository> providePickupRequestRepositoryProvider;

    Provider<PickupRequestUseCase> providePickupRequestUseCaseProvider;

    Provider<IPreferredLanguageRepository> providePreferredLanguageRepositoryProvider;

    Provider<PreferredLanguageUseCase> providePreferredLanguageUseCaseProvider;

    Provider<RefreshCnUseCase> provideRefreshCnUseCaseProvider;

    Provider<RefreshTokenUseCase> provideRefreshTokenUseCaseProvider;

    Provider<ReportsApis> provideReportsApisProvider;

    Provider<FetchReportRepository> provideReportsRepositoryImplProvider;

    Provider<FirstRequestPermissionRepository> provideRequestPermissionFirstTimeRepositoryProvider;

    Provider<RequestPermissionFirstTimeUseCase> provideRequestPermissionFirstTimeUseCaseProvider;

    Provider<IResendPodRepository> provideResendPodRepositoryProvider;

    Provider<ResendPodUseCase> provideResendPodUseCaseProvider;

    Provider<Retrofit> provideRetrofitProvider;

    Provider<UpdateUserMainInfoUseCase> provideSaveUserAuthTokenUseCaseProvider;

    Provider<ISearchConsigneeRepository> provideSearchConsigneeRepositoryProvider;

    Provider<SearchConsigneeUseCase> provideSearchConsigneeUseCaseProvider;

    Provider<SendLocationUseCase> provideSendLocationUseCaseProvider;

    Provider<SupportMessageUseCase> provideSendSupportMessageUseCaseProvider;

    Provider<ISortedConsRepository> provideSortedConsRepositoryProvider;

    Provider<SortedConsUseCase> provideSortedConsUseCaseProvider;

    Provider<UpdateProfilePictureUseCase> provideUpdateProfilePictureUseCaseProvider;

    Provider<UpdateStatusRepository> provideUpdateStatusRepositoryImplProvider;

    Provider<UpdateStatusUseCase> provideUpdateStatusUseCaseProvider;

    Provider<VerifyOtpUseCase> provideVerifyOtpUseCaseProvider;

    Provider<VerifyUserNameAndPasswordUseCase> provideVerifyUserNameAndPasswordUseCaseProvider;

    Provider<WalletUseCase> provideWalletUseCaseProvider;

    Provider<UpdateFcmTokenUseCase> updateFcmTokenUseCaseProvider;

    /**
     * Stores all eight modules first, then runs the four initialize methods in sequence.
     * SwitchingProvider cases read these module fields and the provider fields only when get() is
     * called, so all of them are set before build() hands the component out.
     */
    SingletonCImpl(ApplicationContextModule applicationContextModuleParam,
        ConsignmentsApisModule consignmentsApisModuleParam,
        LocationApisModule locationApisModuleParam, LoginApisModule loginApisModuleParam,
        ManifestApisModule manifestApisModuleParam, ProfileApisModule profileApisModuleParam,
        ProvideRetrofit provideRetrofitParam, ReportsApisModule reportsApisModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      this.loginApisModule = loginApisModuleParam;
      this.provideRetrofit = provideRetrofitParam;
      this.consignmentsApisModule = consignmentsApisModuleParam;
      this.locationApisModule = locationApisModuleParam;
      this.manifestApisModule = manifestApisModuleParam;
      this.profileApisModule = profileApisModuleParam;
      this.reportsApisModule = reportsApisModuleParam;
      initialize(applicationContextModuleParam, consignmentsApisModuleParam, locationApisModuleParam, loginApisModuleParam, manifestApisModuleParam, profileApisModuleParam, provideRetrofitParam, reportsApisModuleParam);
      initialize2(applicationContextModuleParam, consignmentsApisModuleParam, locationApisModuleParam, loginApisModuleParam, manifestApisModuleParam, profileApisModuleParam, provideRetrofitParam, reportsApisModuleParam);
      initialize3(applicationContextModuleParam, consignmentsApisModuleParam, locationApisModuleParam, loginApisModuleParam, manifestApisModuleParam, profileApisModuleParam, provideRetrofitParam, reportsApisModuleParam);
      initialize4(applicationContextModuleParam, consignmentsApisModuleParam, locationApisModuleParam, loginApisModuleParam, manifestApisModuleParam, profileApisModuleParam, provideRetrofitParam, reportsApisModuleParam);
    }

    /**
     * Not cached: every repository case that calls it gets a new SafeApiCall, but all of them
     * share the single NetworkConnectivityChecker cached by provider 13. Since each calling case
     * runs at most once, each repository keeps its own SafeApiCall.
     */
    SafeApiCall safeApiCall() {
      return new SafeApiCall(networkConnectivityCheckerProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam,
        final ConsignmentsApisModule consignmentsApisModuleParam,
        final LocationApisModule locationApisModuleParam,
        final LoginApisModule loginApisModuleParam,
        final ManifestApisModule manifestApisModuleParam,
        final ProfileApisModule profileApisModuleParam,
        final ProvideRetrofit provideRetrofitParam,
        final ReportsApisModule reportsApisModuleParam) {
      // Fields are assigned after those they depend on, for example DataStoreHelper (id 2) before
      // the language repository (id 1) and language use case (id 0). Since no get() runs during
      // initialization, this order matters only around the DelegateFactory below.
      this.provideDataStoreHelperModuleProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 2));
      this.providePreferredLanguageRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 1));
      this.providePreferredLanguageUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 0));
      this.provideLocalAuthTokenRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 4));
      this.provideSaveUserAuthTokenUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 3));
      this.provideFetchUserAuthTokenUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 5));
      this.provideInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 11));
      // The auth repository and the authenticator depend on each other, so a delegate breaks the cycle.
      this.provideOtpRepositoryProvider = new DelegateFactory<>();
      // Case 12 passes provideOtpRepositoryProvider itself, not its get() result, to the
      // authenticator factory, so building the authenticator does not need an AuthRepository
      // instance at that moment.
      this.provideAuthenticatorProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 12));
      // The HTTP stack: OkHttpClient (10) takes the Context, interceptor and authenticator;
      // Retrofit (9) takes that client; each API interface, starting with AuthApis (8), is created
      // from that one Retrofit.
      this.provideOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 10));
      this.provideRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 9));
      this.provideLoginApisProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 8));
      this.networkConnectivityCheckerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 13));
      // Must run before anything calls provideOtpRepositoryProvider.get(). Traced first use:
      // AuthRepository (7) asks AuthApis (8), which asks Retrofit (9), then OkHttpClient (10),
      // which asks the authenticator (12). The authenticator takes the delegate provider without
      // calling it, so the chain completes and 7 is cached without re-entering itself.
      DelegateFactory.setDelegate(provideOtpRepositoryProvider, DoubleCheck.provider(new SwitchingProvider<AuthRepository>(singletonCImpl, 7)));
      this.provideChangePasswordUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 6));
      // FetchStringResource and ErrorMessageMapper (ids 14 and 15) are built with new from the
      // application Context, with no module factory, and are each handed to sixteen of the
      // eighteen view models.
      this.fetchStringResourceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 14));
      this.errorMessageMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 15));
      // ConsignmentsApis (18) feeds nine repositories: Cn, resend, status update, status list,
      // consignment list, pickup request, consignee search, quote and pickup announcement.
      this.provideConsignmentsApisProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 18));
      // FetchCnRepository (17) is shared by FetchCnUseCase (16) and RefreshCnUseCase (19), so both
      // use cases work against one repository instance.
      this.provideFetchCnRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 17));
      this.provideFetchCnUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 16));
      this.provideRefreshCnUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 19));
      this.provideResendPodRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 21));
      this.provideResendPodUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 20));
      // Location chain: tracker wrapper (26), then FetchGpsLocationRepository (25), then
      // FetchLocationUseCase (24), whose field is assigned at the start of initialize2.
      this.provideLocationTrackerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 26));
      this.provideFetchGpsLocationRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 25));
    }

    @SuppressWarnings("unchecked")
    private void initialize2(final ApplicationContextModule applicationContextModuleParam,
        final ConsignmentsApisModule consignmentsApisModuleParam,
        final LocationApisModule locationApisModuleParam,
        final LoginApisModule loginApisModuleParam,
        final ManifestApisModule manifestApisModuleParam,
        final ProfileApisModule profileApisModuleParam,
        final ProvideRetrofit provideRetrofitParam,
        final ReportsApisModule reportsApisModuleParam) {
      // UpdateStatusRepository (23), assigned next, depends on this same FetchLocationUseCase, so
      // status updates read location through the use case the view models and the sync service
      // share.
      this.provideFetchLocationUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 24));
      this.provideUpdateStatusRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 23));
      this.provideUpdateStatusUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 22));
      // Status-list chain (27, 28) uses ConsignmentsApis and SafeApiCall without user info; the
      // use case goes to ConsignmentDetailVm and SplashScreenVM.
      this.provideFetchStatusListRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 28));
      this.provideFetchStatusListUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 27));
      // AppDatabase (32) is cached once and shared by the negative-statuses DAO (31), the local
      // infrastructure repository (34), the sorted-cons repository (39) and the insertion
      // repository (74).
      this.provideAppDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 32));
      this.provideNegativeStatusesDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 31));
      // Two layers for negative statuses: NegativeStatusesRepositoryImpl (30) is built with new
      // around the DAO, then case 29 passes it to a module method that returns a
      // NegativeStatusesRepository. Both are cached, and the view-model helpers read only the
      // latter.
      this.negativeStatusesRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 30));
      this.provideNegativeStatusesRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 29));
      this.provideFetchLocalInfrastructureDataRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 34));
      this.provideFetchInfrastructureLocalDataUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 33));
      // RefreshTokenUseCase (35) is another user of the delegate-backed AuthRepository;
      // ConsignmentsListVm, ProfileVm and SplashScreenVM receive it.
      this.provideRefreshTokenUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 35));
      this.provideConsignmentsRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 37));
      this.provideGetConsignmentsListUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 36));
      // Case 39 hands the sorted-cons repository only AppDatabase, with no API or SafeApiCall, so
      // this data comes from the local database.
      this.provideSortedConsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 39));
      this.provideSortedConsUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 38));
      // The permission repository (41), the preferred-language repository (1) and
      // LocalUserMainInfoRepository (4) all receive the same cached DataStoreHelper.
      this.provideRequestPermissionFirstTimeRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 41));
      this.provideRequestPermissionFirstTimeUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 40));
      // UtilApis (44), built by LocationApisModule, is shared by the disable-enable, route,
      // app-version, remote infrastructure and location repositories.
      this.provideLocationApisProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 44));
      this.provideDisableEnableRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 43));
      this.provideDisableEnableUserUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 42));
      // Pickup request (45, 46), consignee search (47, 48) and, in initialize3, quote (49, 50)
      // chains all use ConsignmentsApis with SafeApiCall and all feed CreateConVm.
      this.providePickupRequestRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 46));
      this.providePickupRequestUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 45));
      this.provideSearchConsigneeRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 48));
      this.provideSearchConsigneeUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 47));
    }

    @SuppressWarnings("unchecked")
    private void initialize3(final ApplicationContextModule applicationContextModuleParam,
        final ConsignmentsApisModule consignmentsApisModuleParam,
        final LocationApisModule locationApisModuleParam,
        final LoginApisModule loginApisModuleParam,
        final ManifestApisModule manifestApisModuleParam,
        final ProfileApisModule profileApisModuleParam,
        final ProvideRetrofit provideRetrofitParam,
        final ReportsApisModule reportsApisModuleParam) {
      this.provideGetQuoteRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 50));
      this.provideGetQuoteUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 49));
      // Manifest chain: ManifestApis (53), its repository (52) and the ManifestUseCase (51) stored
      // in provideFetchExpectedDataUseCaseProvider, which ManifestVm and GroupDeliveryVm share.
      this.provideManifestApisProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 53));
      this.provideManifestRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 52));
      this.provideFetchExpectedDataUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 51));
      this.provideFetchRouteRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 55));
      this.provideFetchRouteUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 54));
      // ProfileApis (58) and IProfileRepository (57) back the messages (56), support (75) and
      // wallet (78) use cases.
      this.provideLoginApisProvider2 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 58));
      this.provideOtpRepositoryProvider2 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 57));
      this.provideFetchMessagesProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 56));
      this.provideGetOtpUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 59));
      this.provideFetchPickupAnnouncementRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 61));
      this.provideFetchPickupAnnouncementsUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 60));
      this.provideUpdateProfilePictureUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 62));
      // IBuildConfigProvider (63) needs no dependencies; it is cached and read by ProfileVm,
      // SplashScreenVM, the app-version repository and the location repository.
      this.provideBuildConfigProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 63));
      this.provideLogOutUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 64));
      // Reports chain: ReportsApis (67), the repository (66) that also takes
      // FetchUserMainInfoUseCase, and FetchReportsUseCase (65) for ReportVm.
      this.provideReportsApisProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 67));
      this.provideReportsRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 66));
      this.provideFetchReportsUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 65));
      this.updateFcmTokenUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 68));
      // The app-version check (69, 70) combines UtilApis, build config, user info and a new
      // SafeApiCall; SplashScreenVM is its only view-model user.
      this.provideCheckAppVersionRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 70));
      this.provideCheckAppVersionUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 69));
      // Infrastructure data comes in two halves: the remote repository (72) reads UtilApis, the
      // insertion repository (74) writes through AppDatabase, and their use cases (71, 73) are
      // handed together to SplashScreenVM and both login view models.
      this.provideFetchRemoteInfrastructureDataRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 72));
      this.provideFetchInfrastructureRemoteDataUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 71));
      this.provideLocalInfrastructureDataInsertionRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 74));
    }

    @SuppressWarnings("unchecked")
    private void initialize4(final ApplicationContextModule applicationContextModuleParam,
        final ConsignmentsApisModule consignmentsApisModuleParam,
        final LocationApisModule locationApisModuleParam,
        final LoginApisModule loginApisModuleParam,
        final ManifestApisModule manifestApisModuleParam,
        final ProfileApisModule profileApisModuleParam,
        final ProvideRetrofit provideRetrofitParam,
        final ReportsApisModule reportsApisModuleParam) {
      // initialize4 covers the remaining ids, 73 and 75 through 81; once it returns, every
      // provider field holds a value.
      this.provideInsertInfrastructureLocalDataUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 73));
      this.provideSendSupportMessageUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 75));
      this.provideVerifyUserNameAndPasswordUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 76));
      this.provideVerifyOtpUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 77));
      this.provideWalletUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 78));
      // LocationRepository (80) takes LocalUserMainInfoRepository directly, along with UtilApis
      // and build config, and feeds SendLocationUseCase (79) for SyncLocationService.
      this.provideLocationRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 80));
      this.provideSendLocationUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 79));
      this.provideContextProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 81));
    }

    /**
     * ApplicationClass gets no members from the graph, so this method sets nothing; the same holds
     * for the three broadcast receivers below.
     */
    @Override
    public void injectApplicationClass(ApplicationClass applicationClass) {
    }

    @Override
    public void injectAuthenticateBroadcast(AuthenticateBroadcast authenticateBroadcast) {
    }

    @Override
    public void injectFakeLocationBroadCast(FakeLocationBroadCast fakeLocationBroadCast) {
    }

    @Override
    public void injectNotificationBroadCast(NotificationBroadCast notificationBroadCast) {
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // An empty set means no value was bound for this Hilt option.
      return ImmutableSet.<Boolean>of();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // New builder per call; each activity-retained component it builds sits directly under this
      // singleton.
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      // New builder per call; service components sit directly under this singleton.
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * One class serves all 82 singleton bindings, ids 0 to 81. Each case builds its type from a
     * module factory or a constructor and pulls dependencies through other provider fields.
     * Because DoubleCheck wraps every instance of it, each case body, including any safeApiCall()
     * call inside it, runs once per component unless it throws.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      /**
       * Dependencies are fetched from provider fields at call time, so a case may call get() on a
       * provider with a lower or higher id. Recursion ends at leaves that need only the
       * application Context or nothing, such as DataStoreHelper (2), NetworkConnectivityChecker
       * (13), AppDatabase (32) or IBuildConfigProvider (63).
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // veldetra.app.domain.usecase.util.language.PreferredLanguageUseCase 
          return (T) UtilsModule_ProvidePreferredLanguageUseCaseFactory.providePreferredLanguageUseCase(singletonCImpl.providePreferredLanguageRepositoryProvider.get());

          case 1: // veldetra.app.domain.repository.util.language.IPreferredLanguageRepository 
          return (T) PreferredLanguageModule_ProvidePreferredLanguageRepositoryFactory.providePreferredLanguageRepository(singletonCImpl.provideDataStoreHelperModuleProvider.get());

          case 2: // veldetra.app.data.local.dataStore.DataStoreHelper 
          // Leaf of the data-store chain: built from the application Context alone, then shared
          // through provider 2 by the language, local user info and permission repositories.
          return (T) DataStoreHelperModule_ProvideDataStoreHelperModuleFactory.provideDataStoreHelperModule(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 3: // veldetra.app.domain.usecase.UpdateUserMainInfoUseCase 
          // UpdateUserMainInfoUseCase and FetchUserMainInfoUseCase (5) both wrap the one cached
          // LocalUserMainInfoRepository (4).
          return (T) AuthModule_ProvideSaveUserAuthTokenUseCaseFactory.provideSaveUserAuthTokenUseCase(singletonCImpl.provideLocalAuthTokenRepositoryImplProvider.get());

          case 4: // veldetra.app.domain.repository.login.LocalUserMainInfoRepository 
          return (T) LocalAuthModule_ProvideLocalAuthTokenRepositoryImplFactory.provideLocalAuthTokenRepositoryImpl(singletonCImpl.provideDataStoreHelperModuleProvider.get());

          case 5: // veldetra.app.domain.usecase.FetchUserMainInfoUseCase 
          return (T) AuthModule_ProvideFetchUserAuthTokenUseCaseFactory.provideFetchUserAuthTokenUseCase(singletonCImpl.provideLocalAuthTokenRepositoryImplProvider.get());

          case 6: // veldetra.app.domain.usecase.home.profile.ChangePasswordUseCase 
          return (T) AuthModule_ProvideChangePasswordUseCaseFactory.provideChangePasswordUseCase(singletonCImpl.provideOtpRepositoryProvider.get());

          case 7: // veldetra.app.domain.repository.login.AuthRepository 
          // Takes AuthApis, the application Context and a new SafeApiCall; reaching AuthApis
          // starts the Retrofit, OkHttpClient and authenticator chain traced at the setDelegate
          // call.
          return (T) LoginModule_ProvideOtpRepositoryFactory.provideOtpRepository(singletonCImpl.provideLoginApisProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.safeApiCall());

          case 8: // veldetra.app.data.remote.api.login.AuthApis 
          return (T) LoginApisModule_ProvideLoginApisFactory.provideLoginApis(singletonCImpl.loginApisModule, singletonCImpl.provideRetrofitProvider.get());

          case 9: // retrofit2.Retrofit 
          return (T) ProvideRetrofit_ProvideRetrofitFactory.provideRetrofit(singletonCImpl.provideRetrofit, singletonCImpl.provideOkHttpClientProvider.get());

          case 10: // okhttp3.OkHttpClient 
          // The client is created with the Context, the interceptor (11) and the authenticator
          // (12); because all three and the client are cached, every API interface built from
          // Retrofit shares them.
          return (T) ProvideRetrofit_ProvideOkHttpClientFactory.provideOkHttpClient(singletonCImpl.provideRetrofit, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideInterceptorProvider.get(), singletonCImpl.provideAuthenticatorProvider.get());

          case 11: // okhttp3.Interceptor 
          // The interceptor receives FetchUserMainInfoUseCase, so building it also builds the
          // local user-info chain down to DataStoreHelper.
          return (T) ProvideRetrofit_ProvideInterceptorFactory.provideInterceptor(singletonCImpl.provideRetrofit, singletonCImpl.provideFetchUserAuthTokenUseCaseProvider.get());

          case 12: // okhttp3.Authenticator 
          // The third argument is the provider object for AuthRepository rather than an instance;
          // calling get() on it here would re-enter case 7 while case 7 is still being built.
          return (T) ProvideRetrofit_ProvideAuthenticatorFactory.provideAuthenticator(singletonCImpl.provideRetrofit, singletonCImpl.provideSaveUserAuthTokenUseCaseProvider.get(), singletonCImpl.provideOtpRepositoryProvider, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 13: // veldetra.app.data.remote.repository_impl.util.network.NetworkConnectivityChecker 
          // NetworkConnectivityChecker is built with new from the Context; provider 13 caches it
          // and safeApiCall() wraps it for each repository.
          return (T) new NetworkConnectivityChecker(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 14: // veldetra.app.presentation.util.string.FetchStringResource 
          return (T) new FetchStringResource(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 15: // veldetra.app.presentation.util.exception.ErrorMessageMapper 
          return (T) new ErrorMessageMapper(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 16: // veldetra.app.domain.usecase.home.consignments.consignmentDetail.FetchCnUseCase 
          return (T) ConsignmentsModule_ProvideFetchCnUseCaseFactory.provideFetchCnUseCase(singletonCImpl.provideFetchCnRepositoryImplProvider.get());

          case 17: // veldetra.app.domain.repository.home.consignments.FetchCnRepository 
          // Takes the same FetchUserMainInfoUseCase as the interceptor, plus ConsignmentsApis and
          // a new SafeApiCall.
          return (T) ConsignmentsRepositoryModule_ProvideFetchCnRepositoryImplFactory.provideFetchCnRepositoryImpl(singletonCImpl.provideConsignmentsApisProvider.get(), singletonCImpl.provideFetchUserAuthTokenUseCaseProvider.get(), singletonCImpl.safeApiCall());

          case 18: // veldetra.app.data.remote.api.home.consignments.ConsignmentsApis 
          return (T) ConsignmentsApisModule_ProvideConsignmentsApisFactory.provideConsignmentsApis(singletonCImpl.consignmentsApisModule, singletonCImpl.provideRetrofitProvider.get());

          case 19: // veldetra.app.domain.usecase.home.consignments.consignmentDetail.RefreshCnUseCase 
          return (T) ConsignmentsModule_ProvideRefreshCnUseCaseFactory.provideRefreshCnUseCase(singletonCImpl.provideFetchCnRepositoryImplProvider.get());

          case 20: // veldetra.app.domain.usecase.home.consignments.consignmentDetail.ResendPodUseCase 
          return (T) ConsignmentsModule_ProvideResendPodUseCaseFactory.provideResendPodUseCase(singletonCImpl.provideResendPodRepositoryProvider.get());

          case 21: // veldetra.app.domain.repository.home.consignments.IResendPodRepository 
          return (T) ConsignmentsRepositoryModule_ProvideResendPodRepositoryFactory.provideResendPodRepository(singletonCImpl.provideConsignmentsApisProvider.get(), singletonCImpl.safeApiCall());

          case 22: // veldetra.app.domain.usecase.home.consignments.consignmentDetail.UpdateStatusUseCase 
          return (T) ConsignmentsModule_ProvideUpdateStatusUseCaseFactory.provideUpdateStatusUseCase(singletonCImpl.provideUpdateStatusRepositoryImplProvider.get());

          case 23: // veldetra.app.domain.repository.home.consignments.UpdateStatusRepository 
          return (T) ConsignmentsRepositoryModule_ProvideUpdateStatusRepositoryImplFactory.provideUpdateStatusRepositoryImpl(singletonCImpl.provideConsignmentsApisProvider.get(), singletonCImpl.provideFetchUserAuthTokenUseCaseProvider.get(), singletonCImpl.provideFetchLocationUseCaseProvider.get(), singletonCImpl.safeApiCall());

          case 24: // veldetra.app.domain.usecase.util.FetchLocationUseCase 
          return (T) UtilsModule_ProvideFetchLocationUseCaseFactory.provideFetchLocationUseCase(singletonCImpl.provideFetchGpsLocationRepositoryImplProvider.get());

          case 25: // veldetra.app.domain.repository.util.location.FetchGpsLocationRepository 
          // Passes the cached kotlin.Lazy wrapper from provider 26, so the wrapper object is
          // created once however many times this repository is requested.
          return (T) LocationRepositoryInjection_ProvideFetchGpsLocationRepositoryImplFactory.provideFetchGpsLocationRepositoryImpl(singletonCImpl.provideLocationTrackerProvider.get());

          case 26: // kotlin.Lazy<veldetra.app.data.local.locationUtil.LocationTracker> 
          return (T) LocationRepositoryInjection_ProvideLocationTrackerFactory.provideLocationTracker(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 27: // veldetra.app.domain.usecase.home.consignments.consignmentDetail.FetchStatusListUseCase 
          return (T) ConsignmentsModule_ProvideFetchStatusListUseCaseFactory.provideFetchStatusListUseCase(singletonCImpl.provideFetchStatusListRepositoryProvider.get());

          case 28: // veldetra.app.domain.repository.home.consignments.FetchStatusListRepository 
          return (T) ConsignmentsRepositoryModule_ProvideFetchStatusListRepositoryFactory.provideFetchStatusListRepository(singletonCImpl.provideConsignmentsApisProvider.get(), singletonCImpl.safeApiCall());

          case 29: // veldetra.app.domain.repository.home.consignments.NegativeStatusesRepository 
          return (T) LoginModule_ProvideNegativeStatusesRepositoryFactory.provideNegativeStatusesRepository(singletonCImpl.negativeStatusesRepositoryImplProvider.get());

          case 30: // veldetra.app.data.local.repository_impl.infrastructureData.NegativeStatusesRepositoryImpl 
          // Built with new rather than through a module method; the DAO comes from provider 31,
          // which obtains it from the one AppDatabase.
          return (T) new NegativeStatusesRepositoryImpl(singletonCImpl.provideNegativeStatusesDaoProvider.get());

          case 31: // veldetra.app.data.local.room.dao.NegativeStatusesDao 
          return (T) InfrastructureDataRepositoryModule_ProvideNegativeStatusesDaoFactory.provideNegativeStatusesDao(singletonCImpl.provideAppDatabaseProvider.get());

          case 32: // veldetra.app.data.local.room.database.AppDatabase 
          // Database leaf: only the application Context is needed, and caching in provider 32
          // means one database object for all four dependent repositories.
          return (T) RoomModule_ProvideAppDatabaseFactory.provideAppDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 33: // veldetra.app.domain.usecase.util.infrastructureData.FetchInfrastructureLocalDataUseCase 
          return (T) InfrastructureDataUseCaseModule_ProvideFetchInfrastructureLocalDataUseCaseFactory.provideFetchInfrastructureLocalDataUseCase(singletonCImpl.provideFetchLocalInfrastructureDataRepositoryProvider.get());

          case 34: // veldetra.app.domain.repository.util.infrasructureData.IFetchLocalInfrastructureDataRepository 
          return (T) InfrastructureDataRepositoryModule_ProvideFetchLocalInfrastructureDataRepositoryFactory.provideFetchLocalInfrastructureDataRepository(singletonCImpl.provideAppDatabaseProvider.get());

          case 35: // veldetra.app.domain.usecase.login.RefreshTokenUseCase 
          return (T) AuthModule_ProvideRefreshTokenUseCaseFactory.provideRefreshTokenUseCase(singletonCImpl.provideOtpRepositoryProvider.get());

          case 36: // veldetra.app.domain.usecase.home.consignments.consignmentList.GetConsignmentsListUseCase 
          return (T) ConsignmentsModule_ProvideGetConsignmentsListUseCaseFactory.provideGetConsignmentsListUseCase(singletonCImpl.provideConsignmentsRepositoryImplProvider.get());

          case 37: // veldetra.app.domain.repository.home.consignments.GetConsignmentsListRepository 
          // The consignment-list repository (37) uses ConsignmentsApis, user info and SafeApiCall;
          // its use case (36) is paired with SortedConsUseCase in the view-model helper
          // fetchAndSortConsUseCase.
          return (T) ConsignmentsRepositoryModule_ProvideConsignmentsRepositoryImplFactory.provideConsignmentsRepositoryImpl(singletonCImpl.provideConsignmentsApisProvider.get(), singletonCImpl.provideFetchUserAuthTokenUseCaseProvider.get(), singletonCImpl.safeApiCall());

          case 38: // veldetra.app.domain.usecase.home.consignments.sortedCons.SortedConsUseCase 
          return (T) ConsignmentsModule_ProvideSortedConsUseCaseFactory.provideSortedConsUseCase(singletonCImpl.provideSortedConsRepositoryProvider.get());

          case 39: // veldetra.app.domain.repository.home.consignments.ISortedConsRepository 
          return (T) ConsignmentsRepositoryModule_ProvideSortedConsRepositoryFactory.provideSortedConsRepository(singletonCImpl.provideAppDatabaseProvider.get());

          case 40: // veldetra.app.domain.usecase.util.permission.RequestPermissionFirstTimeUseCase 
          return (T) UtilsModule_ProvideRequestPermissionFirstTimeUseCaseFactory.provideRequestPermissionFirstTimeUseCase(singletonCImpl.provideRequestPermissionFirstTimeRepositoryProvider.get());

          case 41: // veldetra.app.domain.repository.util.permission.FirstRequestPermissionRepository 
          return (T) RequestPermissionFirstTimeRepositoryModule_ProvideRequestPermissionFirstTimeRepositoryFactory.provideRequestPermissionFirstTimeRepository(singletonCImpl.provideDataStoreHelperModuleProvider.get());

          case 42: // veldetra.app.domain.usecase.home.other.DisableEnableUserUseCase 
          return (T) UtilsModule_ProvideDisableEnableUserUseCaseFactory.provideDisableEnableUserUseCase(singletonCImpl.provideDisableEnableRepositoryProvider.get());

          case 43: // veldetra.app.domain.repository.home.other.DisableEnableRepository 
          // Unlike the consignment repositories, disable-enable uses UtilApis from
          // LocationApisModule.
          return (T) DisableEnableRepositoryProviderModule_ProvideDisableEnableRepositoryFactory.provideDisableEnableRepository(singletonCImpl.provideLocationApisProvider.get(), singletonCImpl.safeApiCall());

          case 44: // veldetra.app.data.remote.api.util.UtilApis 
          // UtilApis is created by calling a method on the held LocationApisModule instance, so a
          // module object given to the Builder decides how it is built.
          return (T) LocationApisModule_ProvideLocationApisFactory.provideLocationApis(singletonCImpl.locationApisModule, singletonCImpl.provideRetrofitProvider.get());

          case 45: // veldetra.app.domain.usecase.home.consignments.createCon.PickupRequestUseCase 
          return (T) ConsignmentsModule_ProvidePickupRequestUseCaseFactory.providePickupRequestUseCase(singletonCImpl.providePickupRequestRepositoryProvider.get());

          case 46: // veldetra.app.domain.repository.home.consignments.IpickupRequestRepository 
          return (T) ConsignmentsRepositoryModule_ProvidePickupRequestRepositoryFactory.providePickupRequestRepository(singletonCImpl.provideConsignmentsApisProvider.get(), singletonCImpl.safeApiCall());

          case 47: // veldetra.app.domain.usecase.home.consignments.createCon.SearchConsigneeUseCase 
          return (T) ConsignmentsModule_ProvideSearchConsigneeUseCaseFactory.provideSearchConsigneeUseCase(singletonCImpl.provideSearchConsigneeRepositoryProvider.get());

          case 48: // veldetra.app.domain.repository.home.consignments.ISearchConsigneeRepository 
          return (T) ConsignmentsRepositoryModule_ProvideSearchConsigneeRepositoryFactory.provideSearchConsigneeRepository(singletonCImpl.provideConsignmentsApisProvider.get(), singletonCImpl.safeApiCall());

          case 49: // veldetra.app.domain.usecase.home.consignments.createCon.GetQuoteUseCase 
          return (T) ConsignmentsModule_ProvideGetQuoteUseCaseFactory.provideGetQuoteUseCase(singletonCImpl.provideGetQuoteRepositoryProvider.get());

          case 50: // veldetra.app.domain.repository.home.consignments.IGetQuoteRepository 
          return (T) ConsignmentsRepositoryModule_ProvideGetQuoteRepositoryFactory.provideGetQuoteRepository(singletonCImpl.provideConsignmentsApisProvider.get(), singletonCImpl.safeApiCall());

          case 51: // veldetra.app.domain.usecase.home.manifest.ManifestUseCase 
          return (T) InfrastructureDataUseCaseModule_ProvideFetchExpectedDataUseCaseFactory.provideFetchExpectedDataUseCase(singletonCImpl.provideManifestRepositoryImplProvider.get());

          case 52: // veldetra.app.domain.repository.home.manifest.IManifestRepository 
          return (T) ReportsRepositoryModule_ProvideManifestRepositoryImplFactory.provideManifestRepositoryImpl(singletonCImpl.provideManifestApisProvider.get(), singletonCImpl.safeApiCall());

          case 53: // veldetra.app.data.remote.api.home.manifest.ManifestApis 
          return (T) ManifestApisModule_ProvideManifestApisFactory.provideManifestApis(singletonCImpl.manifestApisModule, singletonCImpl.provideRetrofitProvider.get());

          case 54: // veldetra.app.domain.usecase.gps.FetchRouteUseCase 
          return (T) UtilsModule_ProvideFetchRouteUseCaseFactory.provideFetchRouteUseCase(singletonCImpl.provideFetchRouteRepositoryImplProvider.get());

          case 55: // veldetra.app.domain.repository.util.location.FetchRouteRepository 
          return (T) LocationRepositoryInjection_ProvideFetchRouteRepositoryImplFactory.provideFetchRouteRepositoryImpl(singletonCImpl.provideLocationApisProvider.get(), singletonCImpl.safeApiCall());

          case 56: // veldetra.app.domain.usecase.home.profile.messages.FetchMessagesUseCase 
          return (T) ProfileModule_ProvideFetchMessagesFactory.provideFetchMessages(singletonCImpl.provideOtpRepositoryProvider2.get());

          case 57: // veldetra.app.domain.repository.profile.IProfileRepository 
          return (T) ProfileModule_ProvideOtpRepositoryFactory.provideOtpRepository(singletonCImpl.provideLoginApisProvider2.get(), singletonCImpl.safeApiCall());

          case 58: // veldetra.app.data.remote.api.profile.ProfileApis 
          // ProfileApis is produced by calling provideLoginApis on the held ProfileApisModule
          // instance, using the shared Retrofit.
          return (T) ProfileApisModule_ProvideLoginApisFactory.provideLoginApis(singletonCImpl.profileApisModule, singletonCImpl.provideRetrofitProvider.get());

          case 59: // veldetra.app.domain.usecase.login.GetOtpUseCase 
          return (T) AuthModule_ProvideGetOtpUseCaseFactory.provideGetOtpUseCase(singletonCImpl.provideOtpRepositoryProvider.get());

          case 60: // veldetra.app.domain.usecase.home.announcement.FetchPickupAnnouncementsUseCase 
          return (T) ConsignmentsModule_ProvideFetchPickupAnnouncementsUseCaseFactory.provideFetchPickupAnnouncementsUseCase(singletonCImpl.provideFetchPickupAnnouncementRepositoryProvider.get());

          case 61: // veldetra.app.domain.repository.home.announcement.IFetchPickupAnnouncementRepository 
          return (T) ConsignmentsRepositoryModule_ProvideFetchPickupAnnouncementRepositoryFactory.provideFetchPickupAnnouncementRepository(singletonCImpl.provideConsignmentsApisProvider.get(), singletonCImpl.safeApiCall());

          case 62: // veldetra.app.domain.usecase.home.profile.UpdateProfilePictureUseCase 
          return (T) AuthModule_ProvideUpdateProfilePictureUseCaseFactory.provideUpdateProfilePictureUseCase(singletonCImpl.provideOtpRepositoryProvider.get());

          case 63: // veldetra.app.domain.repository.util.IBuildConfigProvider 
          // Static factory with no arguments, so this binding reads neither the Context nor any
          // module held by the component.
          return (T) BuildConfigProviderInjection_ProvideBuildConfigProviderFactory.provideBuildConfigProvider();

          case 64: // veldetra.app.domain.usecase.home.profile.LogOutUseCase 
          // Logout needs both the AuthRepository and UpdateUserMainInfoUseCase (3), the latter
          // being the same cached instance injected into MainActivity.
          return (T) AuthModule_ProvideLogOutUseCaseFactory.provideLogOutUseCase(singletonCImpl.provideOtpRepositoryProvider.get(), singletonCImpl.provideSaveUserAuthTokenUseCaseProvider.get());

          case 65: // veldetra.app.domain.usecase.home.reports.FetchReportsUseCase 
          return (T) ReportsModule_ProvideFetchReportsUseCaseFactory.provideFetchReportsUseCase(singletonCImpl.provideReportsRepositoryImplProvider.get());

          case 66: // veldetra.app.domain.repository.home.reports.FetchReportRepository 
          return (T) ReportsRepositoryModule_ProvideReportsRepositoryImplFactory.provideReportsRepositoryImpl(singletonCImpl.provideReportsApisProvider.get(), singletonCImpl.provideFetchUserAuthTokenUseCaseProvider.get(), singletonCImpl.safeApiCall());

          case 67: // veldetra.app.data.remote.api.home.reports.ReportsApis 
          return (T) ReportsApisModule_ProvideReportsApisFactory.provideReportsApis(singletonCImpl.reportsApisModule, singletonCImpl.provideRetrofitProvider.get());

          case 68: // veldetra.app.domain.usecase.login.UpdateFcmTokenUseCase 
          // UpdateFcmTokenUseCase is cached here and shared by SplashScreenVM, both login view
          // models and FcmService.
          return (T) AuthModule_UpdateFcmTokenUseCaseFactory.updateFcmTokenUseCase(singletonCImpl.provideOtpRepositoryProvider.get());

          case 69: // veldetra.app.domain.usecase.util.CheckAppVersionUseCase 
          return (T) UtilsModule_ProvideCheckAppVersionUseCaseFactory.provideCheckAppVersionUseCase(singletonCImpl.provideCheckAppVersionRepositoryProvider.get());

          case 70: // veldetra.app.domain.repository.util.CheckAppVersionRepository 
          // Takes four dependencies: UtilApis, IBuildConfigProvider, FetchUserMainInfoUseCase and
          // a new SafeApiCall.
          return (T) checkVersionRepositoryProviderModule_ProvideCheckAppVersionRepositoryFactory.provideCheckAppVersionRepository(singletonCImpl.provideLocationApisProvider.get(), singletonCImpl.provideBuildConfigProvider.get(), singletonCImpl.provideFetchUserAuthTokenUseCaseProvider.get(), singletonCImpl.safeApiCall());

          case 71: // veldetra.app.domain.usecase.util.infrastructureData.FetchInfrastructureRemoteDataUseCase 
          return (T) InfrastructureDataUseCaseModule_ProvideFetchInfrastructureRemoteDataUseCaseFactory.provideFetchInfrastructureRemoteDataUseCase(singletonCImpl.provideFetchRemoteInfrastructureDataRepositoryProvider.get());

          case 72: // veldetra.app.domain.repository.util.infrasructureData.IFetchRemoteInfrastructureDataRepository 
          return (T) InfrastructureDataRepositoryModule_ProvideFetchRemoteInfrastructureDataRepositoryFactory.provideFetchRemoteInfrastructureDataRepository(singletonCImpl.provideLocationApisProvider.get(), singletonCImpl.safeApiCall());

          case 73: // veldetra.app.domain.usecase.util.infrastructureData.InsertInfrastructureLocalDataUseCase 
          return (T) InfrastructureDataUseCaseModule_ProvideInsertInfrastructureLocalDataUseCaseFactory.provideInsertInfrastructureLocalDataUseCase(singletonCImpl.provideLocalInfrastructureDataInsertionRepositoryProvider.get());

          case 74: // veldetra.app.domain.repository.util.infrasructureData.ILocalInfrastructureDataInsertionRepository 
          return (T) InfrastructureDataRepositoryModule_ProvideLocalInfrastructureDataInsertionRepositoryFactory.provideLocalInfrastructureDataInsertionRepository(singletonCImpl.provideAppDatabaseProvider.get());

          case 75: // veldetra.app.domain.usecase.home.profile.supportMessage.SupportMessageUseCase 
          return (T) ProfileModule_ProvideSendSupportMessageUseCaseFactory.provideSendSupportMessageUseCase(singletonCImpl.provideOtpRepositoryProvider2.get());

          case 76: // veldetra.app.domain.usecase.login.VerifyUserNameAndPasswordUseCase 
          return (T) AuthModule_ProvideVerifyUserNameAndPasswordUseCaseFactory.provideVerifyUserNameAndPasswordUseCase(singletonCImpl.provideOtpRepositoryProvider.get());

          case 77: // veldetra.app.domain.usecase.login.VerifyOtpUseCase 
          return (T) AuthModule_ProvideVerifyOtpUseCaseFactory.provideVerifyOtpUseCase(singletonCImpl.provideOtpRepositoryProvider.get());

          case 78: // veldetra.app.domain.usecase.home.profile.wallet.WalletUseCase 
          return (T) ProfileModule_ProvideWalletUseCaseFactory.provideWalletUseCase(singletonCImpl.provideOtpRepositoryProvider2.get());

          case 79: // veldetra.app.domain.usecase.gps.SendLocationUseCase 
          return (T) UtilsModule_ProvideSendLocationUseCaseFactory.provideSendLocationUseCase(singletonCImpl.provideLocationRepositoryImplProvider.get());

          case 80: // veldetra.app.domain.repository.util.location.LocationRepository 
          // LocationRepository takes LocalUserMainInfoRepository itself, as GroupDeliveryVm does,
          // rather than the fetch use case that other repositories receive.
          return (T) LocationRepositoryInjection_ProvideLocationRepositoryImplFactory.provideLocationRepositoryImpl(singletonCImpl.provideLocationApisProvider.get(), singletonCImpl.provideLocalAuthTokenRepositoryImplProvider.get(), singletonCImpl.provideBuildConfigProvider.get(), singletonCImpl.safeApiCall());

          case 81: // android.content.Context 
          // Passes the application Context through Services_ProvideContextFactory; whatever that
          // returns is cached by provider 81 and injected into SyncLocationService.
          return (T) Services_ProvideContextFactory.provideContext(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          // Reached only for an id outside 0 to 81, which no provider created in initialize
          // through initialize4 carries.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
