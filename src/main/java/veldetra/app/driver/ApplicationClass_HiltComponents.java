/*
 * Wires the app's dependency graph as one Dagger root component, SingletonC, with a tree of
 * subcomponents beneath it: ActivityRetainedC under SingletonC, ActivityC and ViewModelC under
 * ActivityRetainedC, FragmentC and ViewC under ActivityC, ViewWithFragmentC under FragmentC, and
 * ServiceC under SingletonC. Each link in that tree comes from a small builder module whose
 * subcomponents attribute names the child and whose @Binds method maps the child's Builder to the
 * Hilt library's builder type. The library's component managers then fetch those builders through
 * the entry-point interfaces each parent implements. The injector interfaces mixed into the
 * components give Dagger the methods it uses to inject the app's activity, services, broadcast
 * receivers and application class.
 */
package veldetra.app.driver;

import veldetra.app.driver.di.data.buildconfig.BuildConfigProviderInjection;
import veldetra.app.driver.di.data.locationUtil.LocationModule;
import veldetra.app.driver.di.data.repositoryImpl.home.consignments.ConsignmentsRepositoryModule;
import veldetra.app.driver.di.data.repositoryImpl.home.manifest.ReportsRepositoryModule;
import veldetra.app.driver.di.data.repositoryImpl.login.LocalAuthModule;
import veldetra.app.driver.di.data.repositoryImpl.login.LoginModule;
import veldetra.app.driver.di.data.repositoryImpl.profile.ProfileModule;
import veldetra.app.driver.di.data.repositoryImpl.util.checkVersion.checkVersionRepositoryProviderModule;
import veldetra.app.driver.di.data.repositoryImpl.util.disableEnable.DisableEnableRepositoryProviderModule;
import veldetra.app.driver.di.data.repositoryImpl.util.infrastructureData.InfrastructureDataRepositoryModule;
import veldetra.app.driver.di.data.repositoryImpl.util.language.PreferredLanguageModule;
import veldetra.app.driver.di.data.repositoryImpl.util.location.LocationRepositoryInjection;
import veldetra.app.driver.di.data.repositoryImpl.util.location.RequestPermissionFirstTimeRepositoryModule;
import veldetra.app.driver.di.domain.useCase.home.consignments.ConsignmentsModule;
import veldetra.app.driver.di.domain.useCase.home.manifest.InfrastructureDataUseCaseModule;
import veldetra.app.driver.di.domain.useCase.home.reports.ReportsModule;
import veldetra.app.driver.di.domain.useCase.login.AuthModule;
import veldetra.app.driver.di.domain.useCase.util.UtilsModule;
import veldetra.app.driver.di.local.DataStoreHelperModule;
import veldetra.app.driver.di.local.room.RoomModule;
import veldetra.app.driver.di.presentation.util.service.Services;
import veldetra.app.driver.di.remote.api.home.consignments.ConsignmentsApisModule;
import veldetra.app.driver.di.remote.api.home.manifest.ManifestApisModule;
import veldetra.app.driver.di.remote.api.home.reports.ReportsApisModule;
import veldetra.app.driver.di.remote.api.login.LoginApisModule;
import veldetra.app.driver.di.remote.api.profile.ProfileApisModule;
import veldetra.app.driver.di.remote.api.retrofit.ProvideRetrofit;
import veldetra.app.driver.di.remote.api.util.location.LocationApisModule;
import veldetra.app.presentation.screens.activity.MainActivity_GeneratedInjector;
import veldetra.app.presentation.screens.login.otp.VerifyOtpVM_HiltModules;
import veldetra.app.presentation.screens.login.phoneNumber.PhoneNumberEntryVM_HiltModules;
import veldetra.app.presentation.screens.login.splash.SplashScreenVM_HiltModules;
import veldetra.app.presentation.screens.login.username_password.UserNameLoginVm_HiltModules;
import veldetra.app.presentation.screens.main.announcement.main.viewmodel.PickupAnnouncementVm_HiltModules;
import veldetra.app.presentation.screens.main.consignments.con_detail.ConsignmentDetailVm_HiltModules;
import veldetra.app.presentation.screens.main.consignments.consList.ConsignmentsListVm_HiltModules;
import veldetra.app.presentation.screens.main.consignments.createConsignment.CreateConVm_HiltModules;
import veldetra.app.presentation.screens.main.consignments.groupDelivery.GroupDeliveryVm_HiltModules;
import veldetra.app.presentation.screens.main.consignments.manifest.ManifestVm_HiltModules;
import veldetra.app.presentation.screens.main.consignments.mapsRunsheet.viewmodel.MapsRusnheetVM_HiltModules;
import veldetra.app.presentation.screens.main.profile.account.viewModel.AccountVm_HiltModules;
import veldetra.app.presentation.screens.main.profile.changePassword.viewmodel.ChangePasswordViewModel_HiltModules;
import veldetra.app.presentation.screens.main.profile.messages.viewmodel.MessagesVm_HiltModules;
import veldetra.app.presentation.screens.main.profile.profile.viewModel.ProfileVm_HiltModules;
import veldetra.app.presentation.screens.main.profile.support.viewModel.SupportVm_HiltModules;
import veldetra.app.presentation.screens.main.profile.wallet.viewModel.WalletVm_HiltModules;
import veldetra.app.presentation.screens.main.reports.ReportVm_HiltModules;
import veldetra.app.presentation.util.broadCast.AuthenticateBroadcast_GeneratedInjector;
import veldetra.app.presentation.util.broadCast.FakeLocationBroadCast_GeneratedInjector;
import veldetra.app.presentation.util.broadCast.NotificationBroadCast_GeneratedInjector;
import veldetra.app.presentation.util.service.FcmService_GeneratedInjector;
import veldetra.app.presentation.util.service.SyncLocationService_GeneratedInjector;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivitySavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import jakarta.inject.Singleton;

/**
 * Serves only as a namespace for the component and module types below, so its one constructor is
 * private and never called.
 */
public final class ApplicationClass_HiltComponents {
  private ApplicationClass_HiltComponents() {}

  /**
   * Installed only by FragmentC, so its subcomponents attribute makes ViewWithFragmentC a child of
   * the fragment component and lets it read fragment, activity, retained and singleton bindings.
   */
  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  abstract interface ViewWithFragmentCBuilderModule {
    /**
     * Code that asks Dagger for the library type ViewWithFragmentComponentBuilder gets this
     * subcomponent's Builder; FragmentC exposes it through
     * ViewWithFragmentComponentBuilderEntryPoint, which needs this binding to resolve.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed by ActivityC, which makes FragmentC a child of the activity component rather than of
   * the retained component.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  abstract interface FragmentCBuilderModule {
    /**
     * Lets FragmentComponentManager.FragmentComponentBuilderEntryPoint on ActivityC hand out a
     * FragmentC.Builder typed as the library interface.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed by ActivityC beside FragmentCBuilderModule, so a view component hangs off the
   * activity directly and is a sibling of FragmentC, not its child.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  abstract interface ViewCBuilderModule {
    /**
     * Backs ViewComponentManager.ViewComponentBuilderEntryPoint on ActivityC with ViewC's Builder.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed by ActivityRetainedC, so ViewModelC sits beside ActivityC under the retained
   * component, and view model bindings cannot see anything bound only in ActivityC or its
   * children.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  abstract interface ViewModelCBuilderModule {
    /**
     * Gives HiltViewModelFactory a ViewModelComponentBuilder; each use of the builder produces a
     * fresh ViewModelC.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed by ActivityRetainedC, so each ActivityC is created from, and shares scoped objects
   * with, the retained component above it.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  abstract interface ActivityCBuilderModule {
    /**
     * Resolves the builder requested through
     * ActivityComponentManager.ActivityComponentBuilderEntryPoint, which ActivityRetainedC
     * implements.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed by the root SingletonC, making the retained component the first level below it on
   * the activity branch.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  abstract interface ActivityRetainedCBuilderModule {
    /**
     * Backs the ActivityRetainedComponentBuilderEntryPoint wrapper that SingletonC implements.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(
        ActivityRetainedC.Builder builder);
  }

  /**
   * Installed by SingletonC next to ActivityRetainedCBuilderModule, so services get their own
   * branch directly under the root.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  abstract interface ServiceCBuilderModule {
    /**
     * Feeds ServiceComponentManager.ServiceComponentBuilderEntryPoint on SingletonC with
     * ServiceC's Builder.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Declares no modules of its own, so every binding it offers comes from FragmentC and the
   * components above it.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Extends the library builder so Dagger's implementation can be returned wherever a
     * ViewWithFragmentComponentBuilder is expected.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Installs only the builder module for its child and adds no app bindings.
   * DefaultViewModelFactories.FragmentEntryPoint lets fragments reach the view model factory, and
   * the other entry point exposes the child builder bound above.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * Implemented by Dagger and obtained through the activity's
     * FragmentComponentBuilderEntryPoint.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Plain child of ActivityC with no modules or extra entry points; its graph is the activity's
   * graph.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Returned to ViewComponentManager as a ViewComponentBuilder via the binding in
     * ViewCBuilderModule.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Installs one BindsModule for each of the same 18 view models whose KeyModule sits in
   * ActivityRetainedC, plus the library's view model module. The keys therefore live in the
   * retained scope while the bindings are built in each new ViewModelC. A view model listed in
   * only one of the two lists would be out of step with the other.
   */
  @Subcomponent(
      modules = {
          AccountVm_HiltModules.BindsModule.class,
          ChangePasswordViewModel_HiltModules.BindsModule.class,
          ConsignmentDetailVm_HiltModules.BindsModule.class,
          ConsignmentsListVm_HiltModules.BindsModule.class,
          CreateConVm_HiltModules.BindsModule.class,
          GroupDeliveryVm_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          ManifestVm_HiltModules.BindsModule.class,
          MapsRusnheetVM_HiltModules.BindsModule.class,
          MessagesVm_HiltModules.BindsModule.class,
          PhoneNumberEntryVM_HiltModules.BindsModule.class,
          PickupAnnouncementVm_HiltModules.BindsModule.class,
          ProfileVm_HiltModules.BindsModule.class,
          ReportVm_HiltModules.BindsModule.class,
          SplashScreenVM_HiltModules.BindsModule.class,
          SupportVm_HiltModules.BindsModule.class,
          UserNameLoginVm_HiltModules.BindsModule.class,
          VerifyOtpVM_HiltModules.BindsModule.class,
          WalletVm_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // ViewModelCBuilderModule binds this Builder as ViewModelComponentBuilder for
    // HiltViewModelFactory.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Installing FragmentCBuilderModule and ViewCBuilderModule makes both of those components
   * children of this one. Implementing MainActivity_GeneratedInjector means MainActivity's members
   * are injected from this graph, so they may use activity, retained and singleton bindings.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements MainActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Obtained from ActivityRetainedC through ActivityComponentManager's entry point, once per
    // ActivityC that is built.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          AccountVm_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ChangePasswordViewModel_HiltModules.KeyModule.class,
          ConsignmentDetailVm_HiltModules.KeyModule.class,
          ConsignmentsListVm_HiltModules.KeyModule.class,
          CreateConVm_HiltModules.KeyModule.class,
          GroupDeliveryVm_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_ActivitySavedStateHandleModule.class,
          ManifestVm_HiltModules.KeyModule.class,
          MapsRusnheetVM_HiltModules.KeyModule.class,
          MessagesVm_HiltModules.KeyModule.class,
          PhoneNumberEntryVM_HiltModules.KeyModule.class,
          PickupAnnouncementVm_HiltModules.KeyModule.class,
          ProfileVm_HiltModules.KeyModule.class,
          ReportVm_HiltModules.KeyModule.class,
          SplashScreenVM_HiltModules.KeyModule.class,
          SupportVm_HiltModules.KeyModule.class,
          UserNameLoginVm_HiltModules.KeyModule.class,
          VerifyOtpVM_HiltModules.KeyModule.class,
          ViewModelCBuilderModule.class,
          WalletVm_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Created through the ActivityRetainedComponentBuilderEntryPoint wrapper on SingletonC.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Has no modules, so FcmService and SyncLocationService, whose injector interfaces it
   * implements, can draw only on bindings from SingletonC.
   */
  @Subcomponent
  public abstract static class ServiceC implements FcmService_GeneratedInjector,
      SyncLocationService_GeneratedInjector,
      ServiceComponent,
      GeneratedComponent {
    /**
     * Returned by ServiceComponentManager's entry point through the binding in
     * ServiceCBuilderModule.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Root of the graph, built once for the application and annotated with both the jakarta and
   * javax Singleton scopes, so a binding marked with either annotation fits here.
   * InfrastructureDataUseCaseModule, ProfileModule and ReportsRepositoryModule each appear twice
   * under one simple name, once imported and once fully qualified from another package. Both
   * copies are installed, so their bindings must not repeat a key, or Dagger rejects the
   * duplicate. The three broadcast receivers and the application class are injected straight from
   * this component.
   */
  @Component(
      modules = {
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          ApplicationContextModule.class,
          AuthModule.class,
          BuildConfigProviderInjection.class,
          ConsignmentsApisModule.class,
          ConsignmentsModule.class,
          ConsignmentsRepositoryModule.class,
          DataStoreHelperModule.class,
          DisableEnableRepositoryProviderModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          InfrastructureDataRepositoryModule.class,
          InfrastructureDataUseCaseModule.class,
          veldetra.app.driver.di.domain.useCase.util.InfrastructureDataUseCaseModule.class,
          LocalAuthModule.class,
          LocationApisModule.class,
          LocationModule.class,
          LocationRepositoryInjection.class,
          LoginApisModule.class,
          LoginModule.class,
          ManifestApisModule.class,
          PreferredLanguageModule.class,
          ProfileApisModule.class,
          ProfileModule.class,
          veldetra.app.driver.di.domain.useCase.profile.ProfileModule.class,
          ProvideRetrofit.class,
          ReportsApisModule.class,
          ReportsModule.class,
          ReportsRepositoryModule.class,
          veldetra.app.driver.di.data.repositoryImpl.home.reports.ReportsRepositoryModule.class,
          RequestPermissionFirstTimeRepositoryModule.class,
          RoomModule.class,
          Services.class,
          UtilsModule.class,
          checkVersionRepositoryProviderModule.class
      }
  )
  @Singleton
  @javax.inject.Singleton
  public abstract static class SingletonC implements ApplicationClass_GeneratedInjector,
      AuthenticateBroadcast_GeneratedInjector,
      FakeLocationBroadCast_GeneratedInjector,
      NotificationBroadCast_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }
}
