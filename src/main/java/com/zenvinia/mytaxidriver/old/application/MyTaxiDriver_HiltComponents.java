/*
 * Declares the dependency-injection component tree for the app as Dagger and Hilt types.
 * SingletonC is the root, ActivityRetainedC and ServiceC hang under it, ActivityC and ViewModelC
 * under ActivityRetainedC, FragmentC and ViewC under ActivityC, and ViewWithFragmentC under
 * FragmentC. Each parent links to a child through a builder module that names the child as a
 * subcomponent and aliases the child's Builder to the matching Hilt builder interface, which is
 * how Hilt's component managers create children at runtime. The module lists fix where each
 * binding lives, and a binding may only depend on bindings in its own component or an ancestor.
 */
package com.zenvinia.mytaxidriver.old.application;

import cafe.adriel.voyager.hilt.HiltWrapper_VoyagerHiltViewModelFactories_ViewModelFactoryEntryPoint;
import cafe.adriel.voyager.hilt.OptionalMultibindingsModule;
import cafe.adriel.voyager.hilt.ScreenModelEntryPoint;

import com.zenvinia.mytaxidriver.di.DatabaseModule;
import com.zenvinia.mytaxidriver.di.DispatcherModule;
import com.zenvinia.mytaxidriver.di.NavigationDirectionModule;
import com.zenvinia.mytaxidriver.di.NavigationModule;
import com.zenvinia.mytaxidriver.di.NetworkModule;
import com.zenvinia.mytaxidriver.di.RepositoryModule;
import com.zenvinia.mytaxidriver.di.SettingRepositoryProviderEntryPoint;
import com.zenvinia.mytaxidriver.diagnostics.di.UseCaseModule;
import com.zenvinia.mytaxidriver.diagnostics.presentation.screen.DiagnosticsScreen_GeneratedInjector;
import com.zenvinia.mytaxidriver.diagnostics.presentation.viewmodel.impl.DiagnosticsViewModelImpl_HiltModules;
import com.zenvinia.mytaxidriver.income.di.RepoModule;
import com.zenvinia.mytaxidriver.income.presentation.IncomeScreen_GeneratedInjector;
import com.zenvinia.mytaxidriver.income.presentation.impl.IncomeViewModelImpl_HiltModules;
import com.zenvinia.mytaxidriver.main.di.LocationModule;
import com.zenvinia.mytaxidriver.main.presentation.MainActivity_GeneratedInjector;
import com.zenvinia.mytaxidriver.main.presentation.screens.DriverBlockedDetailScreen_GeneratedInjector;
import com.zenvinia.mytaxidriver.main.presentation.screens.MainFragment_GeneratedInjector;
import com.zenvinia.mytaxidriver.main.presentation.tabs.kazan.KazanViewModel_HiltModules;
import com.zenvinia.mytaxidriver.main.presentation.tabs.map.MapTabViewModel_HiltModules;
import com.zenvinia.mytaxidriver.main.presentation.tabs.messages.MessagesViewModel_HiltModules;
import com.zenvinia.mytaxidriver.main.presentation.tabs.profile.ProfileTabViewModel_HiltModules;
import com.zenvinia.mytaxidriver.main.presentation.viewmodels.impl.MainViewModelImpl_HiltModules;
import com.zenvinia.mytaxidriver.menu.presentation.MenuViewModelImpl_HiltModules;
import com.zenvinia.mytaxidriver.notification.di.NotificationUseCase;
import com.zenvinia.mytaxidriver.notification.di.SaveNotificationProviderEntryPoint;
import com.zenvinia.mytaxidriver.notification.di.UsesCaseModule;
import com.zenvinia.mytaxidriver.notification.presentation.item.NotificationListItemScreen_GeneratedInjector;
import com.zenvinia.mytaxidriver.notification.presentation.item.impl.NotificationItemViewModelImpl_HiltModules;
import com.zenvinia.mytaxidriver.notification.presentation.list.NotificationListScreen_GeneratedInjector;
import com.zenvinia.mytaxidriver.notification.presentation.list.impl.NotificationViewModelImpl_HiltModules;
import com.zenvinia.mytaxidriver.old.presentation.activeOrders.ActiveOrderViewModel_HiltModules;
import com.zenvinia.mytaxidriver.old.presentation.bonus.BonusFragment_GeneratedInjector;
import com.zenvinia.mytaxidriver.old.presentation.order.OrderDBViewModel_HiltModules;
import com.zenvinia.mytaxidriver.old.presentation.order.OrderViewModel_HiltModules;
import com.zenvinia.mytaxidriver.old.presentation.orderDeliveryDetails.OrderDeliverDetailsViewModel_HiltModules;
import com.zenvinia.mytaxidriver.old.presentation.settings.HostSettingsActivity_GeneratedInjector;
import com.zenvinia.mytaxidriver.old.presentation.settings.HostSettingsFragment_GeneratedInjector;
import com.zenvinia.mytaxidriver.old.presentation.tracking.TrackingViewModel_HiltModules;
import com.zenvinia.mytaxidriver.online_registration.presentation.RegistrationActivity_GeneratedInjector;
import com.zenvinia.mytaxidriver.online_registration.presentation.viewmodel.RegionViewModel_HiltModules;
import com.zenvinia.mytaxidriver.online_registration.presentation.viewmodel.impl.CarColorsViewModelImpl_HiltModules;
import com.zenvinia.mytaxidriver.online_registration.presentation.viewmodel.impl.CarFuelTypeViewModelImpl_HiltModules;
import com.zenvinia.mytaxidriver.online_registration.presentation.viewmodel.impl.CarModelsViewModelImpl_HiltModules;
import com.zenvinia.mytaxidriver.online_registration.presentation.viewmodel.impl.CarPhotoControlViewModelImpl_HiltModules;
import com.zenvinia.mytaxidriver.online_registration.presentation.viewmodel.impl.CreateDriverViewModelImpl_HiltModules;
import com.zenvinia.mytaxidriver.online_registration.presentation.viewmodel.impl.DocsPhotoControlViewModelImpl_HiltModules;
import com.zenvinia.mytaxidriver.online_registration.presentation.viewmodel.impl.DriverStatusViewModelImpl_HiltModules;
import com.zenvinia.mytaxidriver.online_registration.presentation.viewmodel.impl.LoginViewModelImpl_HiltModules;
import com.zenvinia.mytaxidriver.online_registration.presentation.viewmodel.impl.ManufacturersViewModelImpl_HiltModules;
import com.zenvinia.mytaxidriver.online_registration.presentation.viewmodel.impl.OtpConfirmViewModelImpl_HiltModules;
import com.zenvinia.mytaxidriver.order.di.RepoModuleBinds;
import com.zenvinia.mytaxidriver.order.di.UseCaseModuleBinds;
import com.zenvinia.mytaxidriver.order.di.UseCaseModuleProviders;
import com.zenvinia.mytaxidriver.order.di.UseCaseModuleSingletonProviders;
import com.zenvinia.mytaxidriver.order.di.UseCaseSingletonModuleProviders;
import com.zenvinia.mytaxidriver.order.presentation.driving.OrderDrivingScreen_GeneratedInjector;
import com.zenvinia.mytaxidriver.order.presentation.driving.impl.OrderDrivingViewModelImpl_HiltModules;
import com.zenvinia.mytaxidriver.order.presentation.finish.OrderFinishScreen_GeneratedInjector;
import com.zenvinia.mytaxidriver.order.presentation.finish.impl.OrderFinishViewModelImpl_HiltModules;
import com.zenvinia.mytaxidriver.order_accept.JobFragment_GeneratedInjector;
import com.zenvinia.mytaxidriver.order_accept.presentation.viewmodel.OrderAcceptViewModelImpl_HiltModules;
import com.zenvinia.mytaxidriver.order_arriving.presentation.screen.OrderArrivedScreen_GeneratedInjector;
import com.zenvinia.mytaxidriver.order_arriving.presentation.viewmodel.GlobalOrderViewModel_HiltModules;
import com.zenvinia.mytaxidriver.order_arriving.presentation.viewmodel.OrderArrivingViewModelImpl_HiltModules;
import com.zenvinia.mytaxidriver.order_departure.presentation.screen.OrderDepartureScreen_GeneratedInjector;
import com.zenvinia.mytaxidriver.order_departure.presentation.viewmodel.OrderDepartureViewModelImpl_HiltModules;
import com.zenvinia.mytaxidriver.order_history.presentation.screen.OrderHistoryDetailsScreen_GeneratedInjector;
import com.zenvinia.mytaxidriver.order_history.presentation.screen.OrderHistoryScreen_GeneratedInjector;
import com.zenvinia.mytaxidriver.order_history.presentation.viewmodel.impl.OrderHistoryDetailsViewModelImpl_HiltModules;
import com.zenvinia.mytaxidriver.order_history.presentation.viewmodel.impl.OrderHistoryViewModelImpl_HiltModules;
import com.zenvinia.mytaxidriver.permissions.di.UtilsModule;
import com.zenvinia.mytaxidriver.permissions.presentation.PermissionListFragment_GeneratedInjector;
import com.zenvinia.mytaxidriver.permissions.presentation.viewmodel.impl.PermissionsListViewModelImpl_HiltModules;
import com.zenvinia.mytaxidriver.photo_control.PhotoControlFragment_GeneratedInjector;
import com.zenvinia.mytaxidriver.photo_control.presentation.viewmodel.impl.PhotoControlStatusViewModelImpl_HiltModules;
import com.zenvinia.mytaxidriver.photo_control.presentation.viewmodel.impl.PhotoControlViewModelImpl_HiltModules;
import com.zenvinia.mytaxidriver.photo_control.presentation.viewmodel.impl.SelfInspectionViewModelImpl_HiltModules;
import com.zenvinia.mytaxidriver.priority.presentation.PriorityFragment_GeneratedInjector;
import com.zenvinia.mytaxidriver.priority.presentation.viewmodel.BrandingPriorityViewModel_HiltModules;
import com.zenvinia.mytaxidriver.priority.presentation.viewmodel.CarYearPriorityViewModel_HiltModules;
import com.zenvinia.mytaxidriver.priority.presentation.viewmodel.EnergyPriorityViewModel_HiltModules;
import com.zenvinia.mytaxidriver.priority.presentation.viewmodel.LevelPriorityViewModel_HiltModules;
import com.zenvinia.mytaxidriver.priority.presentation.viewmodel.LicencePriorityViewModel_HiltModules;
import com.zenvinia.mytaxidriver.priority.presentation.viewmodel.RatingPriorityViewModel_HiltModules;
import com.zenvinia.mytaxidriver.priority.presentation.viewmodel.TrustedDriverViewModel_HiltModules;
import com.zenvinia.mytaxidriver.profile.presentation.screen.AboutCarFragment_GeneratedInjector;
import com.zenvinia.mytaxidriver.profile.presentation.screen.AboutMeFragment_GeneratedInjector;
import com.zenvinia.mytaxidriver.profile.presentation.screen.AboutTaxiParkFragment_GeneratedInjector;
import com.zenvinia.mytaxidriver.profile.presentation.screen.LicenceFragment_GeneratedInjector;
import com.zenvinia.mytaxidriver.profile.presentation.screen.ProfileFragment_GeneratedInjector;
import com.zenvinia.mytaxidriver.profile.presentation.viewmodel.impl.AboutCarViewModelImpl_HiltModules;
import com.zenvinia.mytaxidriver.profile.presentation.viewmodel.impl.AboutMeViewModelImpl_HiltModules;
import com.zenvinia.mytaxidriver.profile.presentation.viewmodel.impl.AboutTaxiParkViewModelImpl_HiltModules;
import com.zenvinia.mytaxidriver.profile.presentation.viewmodel.impl.DriverInfoViewModelImpl_HiltModules;
import com.zenvinia.mytaxidriver.self_employment.presentation.viewmodels.impl.ConfirmSmsViewModelImpl_HiltModules;
import com.zenvinia.mytaxidriver.self_employment.presentation.viewmodels.impl.DistrictViewModelImpl_HiltModules;
import com.zenvinia.mytaxidriver.self_employment.presentation.viewmodels.impl.FaceIdViewModelImpl_HiltModules;
import com.zenvinia.mytaxidriver.self_employment.presentation.viewmodels.impl.RegionViewModelImpl_HiltModules;
import com.zenvinia.mytaxidriver.self_employment.presentation.viewmodels.impl.SelfEmploymentViewModelImpl_HiltModules;
import com.zenvinia.mytaxidriver.self_employment.presentation.viewmodels.impl.SendSmsViewModelImpl_HiltModules;
import com.zenvinia.mytaxidriver.self_employment.presentation.viewmodels.impl.VillageViewModelImpl_HiltModules;
import com.zenvinia.mytaxidriver.story.presentation.StoryFragment_GeneratedInjector;
import com.zenvinia.mytaxidriver.story.presentation.viewmodels.impl.StoryViewmodelImpl_HiltModules;
import com.zenvinia.mytaxidriver.support.presentation.SupportContactFragment_GeneratedInjector;
import com.zenvinia.mytaxidriver.support.presentation.SupportContactViewModelImpl_HiltModules;
import com.zenvinia.mytaxidriver.tariff.di.TariffUseCase;
import com.zenvinia.mytaxidriver.tariff.presentation.TariffListScreen_GeneratedInjector;
import com.zenvinia.mytaxidriver.tariff.presentation.TariffOrderViewModel_HiltModules;
import com.zenvinia.mytaxidriver.tariff.presentation.impl.TariffViewModelImpl_HiltModules;
import com.zenvinia.mytaxidriver.track.presentation.TrackingService_GeneratedInjector;
import com.zenvinia.mytaxidriver.wallet.WalletFragment_GeneratedInjector;
import com.zenvinia.mytaxidriver.wallet.presentation.viewmodels.impl.AddCardViewModelImpl_HiltModules;
import com.zenvinia.mytaxidriver.wallet.presentation.viewmodels.impl.MoneyTransferViewModelImpl_HiltModules;
import com.zenvinia.mytaxidriver.wallet.presentation.viewmodels.impl.WalletScreenViewModelImpl_HiltModules;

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
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Holder for the nested component and module types only; it keeps no state and is not itself a
 * component, the annotated SingletonC is the root that Dagger builds the graph from.
 */
public final class MyTaxiDriver_HiltComponents {
  /**
   * Private so the holder is never instantiated; every member is a static nested type read through
   * annotations.
   */
  private MyTaxiDriver_HiltComponents() {
  }

  /**
   * Deepest component, created from FragmentC for views attached under a fragment. It installs no
   * modules and implements no injector interface, so every binding it can give comes from
   * FragmentC, ActivityC, ActivityRetainedC or SingletonC, and no class in this tree is
   * field-injected through it.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    /**
     * Dagger builder for ViewWithFragmentC; ViewWithFragmentCBuilderModule aliases it to Hilt's
     * ViewWithFragmentComponentBuilder so the view component manager can ask for it by that
     * interface.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Fragment-level component, made a child of ActivityC by FragmentCBuilderModule. Each
   * _GeneratedInjector interface it implements adds an inject method for one fragment or screen
   * class, so a fragment absent from this list has no inject method here. It sees ActivityC,
   * ActivityRetainedC and SingletonC bindings but nothing from ViewModelC, which is a sibling
   * branch. Its one module declares ViewWithFragmentC as its child, and the view-with-fragment
   * builder entry point is how views inside a fragment reach that child's builder.
   */
  @Subcomponent(
      modules = {
          ViewWithFragmentCBuilderModule.class
      }
  )
  public abstract static class FragmentC implements DiagnosticsScreen_GeneratedInjector, IncomeScreen_GeneratedInjector, DriverBlockedDetailScreen_GeneratedInjector, MainFragment_GeneratedInjector, NotificationListItemScreen_GeneratedInjector, NotificationListScreen_GeneratedInjector, BonusFragment_GeneratedInjector, HostSettingsFragment_GeneratedInjector, OrderDrivingScreen_GeneratedInjector, OrderFinishScreen_GeneratedInjector, JobFragment_GeneratedInjector, OrderArrivedScreen_GeneratedInjector, OrderDepartureScreen_GeneratedInjector, OrderHistoryDetailsScreen_GeneratedInjector, OrderHistoryScreen_GeneratedInjector, PermissionListFragment_GeneratedInjector, PhotoControlFragment_GeneratedInjector, PriorityFragment_GeneratedInjector, AboutCarFragment_GeneratedInjector, AboutMeFragment_GeneratedInjector, AboutTaxiParkFragment_GeneratedInjector, LicenceFragment_GeneratedInjector, ProfileFragment_GeneratedInjector, StoryFragment_GeneratedInjector, SupportContactFragment_GeneratedInjector, TariffListScreen_GeneratedInjector, WalletFragment_GeneratedInjector, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    // Builder for FragmentC, aliased to FragmentComponentBuilder; ActivityC hands it out through
    // FragmentComponentManager's builder entry point.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * View component created from ActivityC for views attached straight to an activity. With no
   * modules and no injector interfaces, it only offers bindings inherited from ActivityC upward
   * and cannot see anything installed in FragmentC.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Builder for ViewC; ViewCBuilderModule aliases it to ViewComponentBuilder, which ActivityC
     * exposes through the view builder entry point.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * One instance per ViewModel, built from ActivityRetainedC. Each BindsModule here pairs with the
   * KeyModule of the same prefix in ActivityRetainedC: the key marks the class as built by Hilt,
   * and the bind module puts its provider in the map that HiltViewModelFactory reads through
   * ViewModelFactoriesEntryPoint, so a ViewModel needs both halves. The use-case modules are
   * visible only to ViewModels; the bare UseCaseModule and UsesCaseModule are the imported
   * diagnostics and notification ones, the rest carry full packages.
   */
  @Subcomponent(
      modules = {
          AboutCarViewModelImpl_HiltModules.BindsModule.class,
          AboutMeViewModelImpl_HiltModules.BindsModule.class,
          AboutTaxiParkViewModelImpl_HiltModules.BindsModule.class,
          ActiveOrderViewModel_HiltModules.BindsModule.class,
          AddCardViewModelImpl_HiltModules.BindsModule.class,
          BrandingPriorityViewModel_HiltModules.BindsModule.class,
          CarColorsViewModelImpl_HiltModules.BindsModule.class,
          CarFuelTypeViewModelImpl_HiltModules.BindsModule.class,
          CarModelsViewModelImpl_HiltModules.BindsModule.class,
          CarPhotoControlViewModelImpl_HiltModules.BindsModule.class,
          CarYearPriorityViewModel_HiltModules.BindsModule.class,
          ConfirmSmsViewModelImpl_HiltModules.BindsModule.class,
          CreateDriverViewModelImpl_HiltModules.BindsModule.class,
          DiagnosticsViewModelImpl_HiltModules.BindsModule.class,
          DistrictViewModelImpl_HiltModules.BindsModule.class,
          DocsPhotoControlViewModelImpl_HiltModules.BindsModule.class,
          DriverInfoViewModelImpl_HiltModules.BindsModule.class,
          DriverStatusViewModelImpl_HiltModules.BindsModule.class,
          EnergyPriorityViewModel_HiltModules.BindsModule.class,
          FaceIdViewModelImpl_HiltModules.BindsModule.class,
          GlobalOrderViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          IncomeViewModelImpl_HiltModules.BindsModule.class,
          KazanViewModel_HiltModules.BindsModule.class,
          LevelPriorityViewModel_HiltModules.BindsModule.class,
          LicencePriorityViewModel_HiltModules.BindsModule.class,
          LoginViewModelImpl_HiltModules.BindsModule.class,
          MainViewModelImpl_HiltModules.BindsModule.class,
          ManufacturersViewModelImpl_HiltModules.BindsModule.class,
          MapTabViewModel_HiltModules.BindsModule.class,
          MenuViewModelImpl_HiltModules.BindsModule.class,
          MessagesViewModel_HiltModules.BindsModule.class,
          MoneyTransferViewModelImpl_HiltModules.BindsModule.class,
          NotificationItemViewModelImpl_HiltModules.BindsModule.class,
          NotificationViewModelImpl_HiltModules.BindsModule.class,
          OrderAcceptViewModelImpl_HiltModules.BindsModule.class,
          OrderArrivingViewModelImpl_HiltModules.BindsModule.class,
          OrderDBViewModel_HiltModules.BindsModule.class,
          OrderDeliverDetailsViewModel_HiltModules.BindsModule.class,
          OrderDepartureViewModelImpl_HiltModules.BindsModule.class,
          OrderDrivingViewModelImpl_HiltModules.BindsModule.class,
          OrderFinishViewModelImpl_HiltModules.BindsModule.class,
          OrderHistoryDetailsViewModelImpl_HiltModules.BindsModule.class,
          OrderHistoryViewModelImpl_HiltModules.BindsModule.class,
          OrderViewModel_HiltModules.BindsModule.class,
          OtpConfirmViewModelImpl_HiltModules.BindsModule.class,
          PermissionsListViewModelImpl_HiltModules.BindsModule.class,
          PhotoControlStatusViewModelImpl_HiltModules.BindsModule.class,
          PhotoControlViewModelImpl_HiltModules.BindsModule.class,
          ProfileTabViewModel_HiltModules.BindsModule.class,
          RatingPriorityViewModel_HiltModules.BindsModule.class,
          RegionViewModelImpl_HiltModules.BindsModule.class,
          RegionViewModel_HiltModules.BindsModule.class,
          SelfEmploymentViewModelImpl_HiltModules.BindsModule.class,
          SelfInspectionViewModelImpl_HiltModules.BindsModule.class,
          SendSmsViewModelImpl_HiltModules.BindsModule.class,
          StoryViewmodelImpl_HiltModules.BindsModule.class,
          SupportContactViewModelImpl_HiltModules.BindsModule.class,
          TariffOrderViewModel_HiltModules.BindsModule.class,
          TariffUseCase.class,
          TariffViewModelImpl_HiltModules.BindsModule.class,
          TrackingViewModel_HiltModules.BindsModule.class,
          TrustedDriverViewModel_HiltModules.BindsModule.class,
          UseCaseModule.class,
          com.zenvinia.mytaxidriver.income.di.UseCaseModule.class,
          com.zenvinia.mytaxidriver.menu.di.UseCaseModule.class,
          com.zenvinia.mytaxidriver.online_registration.di.UseCaseModule.class,
          com.zenvinia.mytaxidriver.order_history.di.UseCaseModule.class,
          com.zenvinia.mytaxidriver.photo_control.di.UseCaseModule.class,
          com.zenvinia.mytaxidriver.priority.di.UseCaseModule.class,
          com.zenvinia.mytaxidriver.profile.di.UseCaseModule.class,
          com.zenvinia.mytaxidriver.self_employment.di.UseCaseModule.class,
          com.zenvinia.mytaxidriver.support.di.UseCaseModule.class,
          com.zenvinia.mytaxidriver.tariff.di.UseCaseModule.class,
          UseCaseModuleBinds.class,
          UseCaseModuleProviders.class,
          com.zenvinia.mytaxidriver.track.di.UseCaseModuleProviders.class,
          UsesCaseModule.class,
          VillageViewModelImpl_HiltModules.BindsModule.class,
          WalletScreenViewModelImpl_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // Builder for ViewModelC; ViewModelCBuilderModule aliases it to ViewModelComponentBuilder so
    // the ViewModel factory can start one component per ViewModel it creates.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Per-activity component, child of ActivityRetainedC through ActivityCBuilderModule, injecting
   * the three listed activities. Its modules add activity-level bindings, the default ViewModel
   * factory wiring, and FragmentC and ViewC as children. ActivityCreatorEntryPoint is how the
   * ViewModel factory reads the key set contributed in ActivityRetainedC, and the fragment and
   * view builder entry points let the component managers create those children. The two Voyager
   * entry points expose Voyager's screen-model and ViewModel-factory lookups from this component.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  public abstract static class ActivityC implements HiltWrapper_VoyagerHiltViewModelFactories_ViewModelFactoryEntryPoint, ScreenModelEntryPoint, MainActivity_GeneratedInjector, HostSettingsActivity_GeneratedInjector, RegistrationActivity_GeneratedInjector, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    // Builder for ActivityC, aliased to ActivityComponentBuilder; ActivityRetainedC offers it
    // through ActivityComponentManager's builder entry point.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Child of SingletonC through ActivityRetainedCBuilderModule; in Hilt's model it survives
   * activity recreation, so ActivityC and ViewModelC components made from one instance share
   * whatever is scoped here. It holds the KeyModule half of each ViewModel pair, the lifecycle and
   * SavedStateHandle support modules, and builder modules for its two children. Voyager's
   * OptionalMultibindingsModule sits here, so its declarations reach ActivityC, where the Voyager
   * entry points are. Its own entry points hand activities the ActivityC builder and the retained
   * lifecycle.
   */
  @Subcomponent(
      modules = {
          AboutCarViewModelImpl_HiltModules.KeyModule.class,
          AboutMeViewModelImpl_HiltModules.KeyModule.class,
          AboutTaxiParkViewModelImpl_HiltModules.KeyModule.class,
          ActiveOrderViewModel_HiltModules.KeyModule.class,
          AddCardViewModelImpl_HiltModules.KeyModule.class,
          BrandingPriorityViewModel_HiltModules.KeyModule.class,
          CarColorsViewModelImpl_HiltModules.KeyModule.class,
          CarFuelTypeViewModelImpl_HiltModules.KeyModule.class,
          CarModelsViewModelImpl_HiltModules.KeyModule.class,
          CarPhotoControlViewModelImpl_HiltModules.KeyModule.class,
          CarYearPriorityViewModel_HiltModules.KeyModule.class,
          ConfirmSmsViewModelImpl_HiltModules.KeyModule.class,
          CreateDriverViewModelImpl_HiltModules.KeyModule.class,
          DiagnosticsViewModelImpl_HiltModules.KeyModule.class,
          DistrictViewModelImpl_HiltModules.KeyModule.class,
          DocsPhotoControlViewModelImpl_HiltModules.KeyModule.class,
          DriverInfoViewModelImpl_HiltModules.KeyModule.class,
          DriverStatusViewModelImpl_HiltModules.KeyModule.class,
          EnergyPriorityViewModel_HiltModules.KeyModule.class,
          FaceIdViewModelImpl_HiltModules.KeyModule.class,
          GlobalOrderViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          IncomeViewModelImpl_HiltModules.KeyModule.class,
          KazanViewModel_HiltModules.KeyModule.class,
          LevelPriorityViewModel_HiltModules.KeyModule.class,
          LicencePriorityViewModel_HiltModules.KeyModule.class,
          LoginViewModelImpl_HiltModules.KeyModule.class,
          MainViewModelImpl_HiltModules.KeyModule.class,
          ManufacturersViewModelImpl_HiltModules.KeyModule.class,
          MapTabViewModel_HiltModules.KeyModule.class,
          MenuViewModelImpl_HiltModules.KeyModule.class,
          MessagesViewModel_HiltModules.KeyModule.class,
          MoneyTransferViewModelImpl_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          NotificationItemViewModelImpl_HiltModules.KeyModule.class,
          NotificationViewModelImpl_HiltModules.KeyModule.class,
          OptionalMultibindingsModule.class,
          OrderAcceptViewModelImpl_HiltModules.KeyModule.class,
          OrderArrivingViewModelImpl_HiltModules.KeyModule.class,
          OrderDBViewModel_HiltModules.KeyModule.class,
          OrderDeliverDetailsViewModel_HiltModules.KeyModule.class,
          OrderDepartureViewModelImpl_HiltModules.KeyModule.class,
          OrderDrivingViewModelImpl_HiltModules.KeyModule.class,
          OrderFinishViewModelImpl_HiltModules.KeyModule.class,
          OrderHistoryDetailsViewModelImpl_HiltModules.KeyModule.class,
          OrderHistoryViewModelImpl_HiltModules.KeyModule.class,
          OrderViewModel_HiltModules.KeyModule.class,
          OtpConfirmViewModelImpl_HiltModules.KeyModule.class,
          PermissionsListViewModelImpl_HiltModules.KeyModule.class,
          PhotoControlStatusViewModelImpl_HiltModules.KeyModule.class,
          PhotoControlViewModelImpl_HiltModules.KeyModule.class,
          ProfileTabViewModel_HiltModules.KeyModule.class,
          RatingPriorityViewModel_HiltModules.KeyModule.class,
          RegionViewModelImpl_HiltModules.KeyModule.class,
          RegionViewModel_HiltModules.KeyModule.class,
          SelfEmploymentViewModelImpl_HiltModules.KeyModule.class,
          SelfInspectionViewModelImpl_HiltModules.KeyModule.class,
          SendSmsViewModelImpl_HiltModules.KeyModule.class,
          StoryViewmodelImpl_HiltModules.KeyModule.class,
          SupportContactViewModelImpl_HiltModules.KeyModule.class,
          TariffOrderViewModel_HiltModules.KeyModule.class,
          TariffViewModelImpl_HiltModules.KeyModule.class,
          TrackingViewModel_HiltModules.KeyModule.class,
          TrustedDriverViewModel_HiltModules.KeyModule.class,
          VillageViewModelImpl_HiltModules.KeyModule.class,
          WalletScreenViewModelImpl_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    // Builder for ActivityRetainedC, aliased to ActivityRetainedComponentBuilder; SingletonC hands
    // it out through the retained-component builder entry point.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Service component, child of SingletonC through ServiceCBuilderModule, and the only component
   * that injects TrackingService. It installs no modules, so that service can receive only
   * bindings from SingletonC's modules; providers installed in ViewModelC, such as the track
   * package's UseCaseModuleProviders, are not reachable from it.
   */
  @Subcomponent
  public abstract static class ServiceC implements TrackingService_GeneratedInjector, ServiceComponent, GeneratedComponent {
    /**
     * Builder for ServiceC, aliased to ServiceComponentBuilder; ServiceComponentManager obtains it
     * through SingletonC's service builder entry point.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
          ApplicationContextModule.class,
          DatabaseModule.class,
          DispatcherModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          LocationModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          NavigationDirectionModule.class,
          com.zenvinia.mytaxidriver.online_registration.di.NavigationDirectionModule.class,
          NavigationModule.class,
          com.zenvinia.mytaxidriver.online_registration.di.NavigationModule.class,
          NetworkModule.class,
          com.zenvinia.mytaxidriver.payme.di.NetworkModule.class,
          NotificationUseCase.class,
          RepoModule.class,
          com.zenvinia.mytaxidriver.payme.di.RepoModule.class,
          RepoModuleBinds.class,
          RepositoryModule.class,
          com.zenvinia.mytaxidriver.diagnostics.di.RepositoryModule.class,
          com.zenvinia.mytaxidriver.main.di.RepositoryModule.class,
          com.zenvinia.mytaxidriver.menu.di.RepositoryModule.class,
          com.zenvinia.mytaxidriver.notification.di.RepositoryModule.class,
          com.zenvinia.mytaxidriver.online_registration.di.RepositoryModule.class,
          com.zenvinia.mytaxidriver.order_history.di.RepositoryModule.class,
          com.zenvinia.mytaxidriver.permissions.di.RepositoryModule.class,
          com.zenvinia.mytaxidriver.photo_control.di.RepositoryModule.class,
          com.zenvinia.mytaxidriver.priority.di.RepositoryModule.class,
          com.zenvinia.mytaxidriver.profile.di.RepositoryModule.class,
          com.zenvinia.mytaxidriver.self_employment.di.RepositoryModule.class,
          com.zenvinia.mytaxidriver.story.di.RepositoryModule.class,
          com.zenvinia.mytaxidriver.support.di.RepositoryModule.class,
          com.zenvinia.mytaxidriver.tariff.di.RepositoryModule.class,
          com.zenvinia.mytaxidriver.track.di.RepositoryModule.class,
          com.zenvinia.mytaxidriver.wallet.di.RepositoryModule.class,
          com.zenvinia.mytaxidriver.wallet.di.UseCaseModule.class,
          UseCaseModuleSingletonProviders.class,
          UseCaseSingletonModuleProviders.class,
          com.zenvinia.mytaxidriver.di.UsesCaseModule.class,
          UtilsModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements SettingRepositoryProviderEntryPoint, SaveNotificationProviderEntryPoint, MyTaxiDriver_GeneratedInjector, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {
  }

  /**
   * Installed in FragmentC; listing ViewWithFragmentC as a subcomponent is what makes it
   * FragmentC's child, so dropping this module from FragmentC would leave that component outside
   * the graph.
   */
  @dagger.Module(
      subcomponents = MyTaxiDriver_HiltComponents.ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC, making FragmentC a child of the activity component, so each fragment
   * component is created from, and can use bindings of, the activity it belongs to.
   */
  @dagger.Module(
      subcomponents = MyTaxiDriver_HiltComponents.FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * Lets FragmentComponentManager request the generic FragmentComponentBuilder type and receive
     * FragmentC's builder without naming this holder class.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC alongside FragmentCBuilderModule, which makes ViewC a sibling of
   * FragmentC rather than its descendant; fragment-level bindings therefore never reach ViewC.
   */
  @dagger.Module(
      subcomponents = MyTaxiDriver_HiltComponents.ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * Aliases ViewC's builder to ViewComponentBuilder, the type ViewComponentManager asks for when
     * a view is attached to an activity context.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, not ActivityC, so ViewModel components descend from the
   * retained component and are not tied to a single activity instance.
   */
  @dagger.Module(
      subcomponents = MyTaxiDriver_HiltComponents.ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * Aliases ViewModelC's builder to ViewModelComponentBuilder, the type Hilt's ViewModel factory
     * uses to start a component for each ViewModel it creates.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC; it places ActivityC under the retained component so each
   * activity component can reuse bindings scoped to the retained level.
   */
  @dagger.Module(
      subcomponents = MyTaxiDriver_HiltComponents.ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Aliases ActivityC's builder to ActivityComponentBuilder, which ActivityComponentManager
     * requests through ActivityRetainedC's builder entry point.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed in SingletonC; it is the only link from the root to ActivityRetainedC, and through
   * it to every activity, fragment, view and ViewModel component.
   */
  @dagger.Module(
      subcomponents = MyTaxiDriver_HiltComponents.ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Aliases ActivityRetainedC's builder to ActivityRetainedComponentBuilder, obtained from
     * SingletonC via the retained-component builder entry point.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in SingletonC; it makes ServiceC a direct child of the root, separate from the
   * activity branch, which is why the service sees only singleton-level bindings.
   */
  @dagger.Module(
      subcomponents = MyTaxiDriver_HiltComponents.ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Aliases ServiceC's builder to ServiceComponentBuilder, the type ServiceComponentManager asks
     * SingletonC for before injecting a service.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
