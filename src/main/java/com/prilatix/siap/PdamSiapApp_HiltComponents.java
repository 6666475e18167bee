/*
 * Declares the Dagger component tree that Hilt uses to inject this app: a singleton root, an
 * activity-retained child, and below those the activity, fragment, view, view-model and service
 * components. Each nested abstract class is one component; the interfaces it implements list the
 * injectors and entry points it must serve, and its module list says which bindings it adds.
 * Parents reach their children only through the small builder modules at the end: each names a
 * subcomponent and binds that child's Builder to the matching Hilt builder interface. Scope
 * annotations tie each scoped object's lifetime to one instance of its component.
 */
package com.prilatix.siap;

import com.prilatix.siap.di.AppModule;
import com.prilatix.siap.firebase.FirebaseService_GeneratedInjector;
import com.prilatix.siap.ui.camera.CameraActivity_GeneratedInjector;
import com.prilatix.siap.ui.cater.BottomSheetMeterRecord_GeneratedInjector;
import com.prilatix.siap.ui.cater.CaterActivity_GeneratedInjector;
import com.prilatix.siap.ui.cater.CaterViewModel_HiltModules;
import com.prilatix.siap.ui.credential.ChangePasswordActivity_GeneratedInjector;
import com.prilatix.siap.ui.credential.ChangePasswordViewModel_HiltModules;
import com.prilatix.siap.ui.credential.ForgotPasswordActivity_GeneratedInjector;
import com.prilatix.siap.ui.credential.ForgotPasswordViewModel_HiltModules;
import com.prilatix.siap.ui.customer.CustomerActivity_GeneratedInjector;
import com.prilatix.siap.ui.customer.CustomerViewModel_HiltModules;
import com.prilatix.siap.ui.dialog.DialogChangePassword_GeneratedInjector;
import com.prilatix.siap.ui.home.HomeActivity_GeneratedInjector;
import com.prilatix.siap.ui.home.HomeViewModel_HiltModules;
import com.prilatix.siap.ui.info.InfoActivity_GeneratedInjector;
import com.prilatix.siap.ui.info.InfoDetailActivity_GeneratedInjector;
import com.prilatix.siap.ui.info.InfoViewModel_HiltModules;
import com.prilatix.siap.ui.invoice.InvoiceActivity_GeneratedInjector;
import com.prilatix.siap.ui.invoice.InvoiceViewModel_HiltModules;
import com.prilatix.siap.ui.login.LoginActivity_GeneratedInjector;
import com.prilatix.siap.ui.login.LoginViewModel_HiltModules;
import com.prilatix.siap.ui.profile.ProfileActivity_GeneratedInjector;
import com.prilatix.siap.ui.profile.ProfileViewModel_HiltModules;
import com.prilatix.siap.ui.register.RegisterActivity_GeneratedInjector;
import com.prilatix.siap.ui.register.RegisterViewModel_HiltModules;
import com.prilatix.siap.ui.setting.SettingActivity_GeneratedInjector;
import com.prilatix.siap.ui.setting.SettingViewModel_HiltModules;
import com.prilatix.siap.ui.splash.SplashScreenActivity_GeneratedInjector;
import com.prilatix.siap.ui.splash.SplashScreenViewModel_HiltModules;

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
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

public final class PdamSiapApp_HiltComponents {
    /**
     * Private constructor, so the outer class is never created; only its nested types are used.
     */
    private PdamSiapApp_HiltComponents() {
    }

    /**
     * Root of the tree, and the only place AppModule is installed, so its bindings are visible to
     * every descendant component. It injects the application through
     * PdamSiapApp_GeneratedInjector. Its two builder modules make ActivityRetainedC and ServiceC
     * its direct children.
     */
    @Component(modules = {AppModule.class, ApplicationContextModule.class, HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class, ActivityRetainedCBuilderModule.class, ServiceCBuilderModule.class})
    @Singleton
    public static abstract class SingletonC implements PdamSiapApp_GeneratedInjector, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {
    }

    /**
     * Lives across configuration changes and parents both ActivityC and ViewModelC through
     * ActivityCBuilderModule and ViewModelCBuilderModule. Each of the twelve view models installs
     * its KeyModule here and its BindsModule in ViewModelC. A new view model needs its module pair
     * added in both places, or it will be missing from one of the two components.
     */
    @Subcomponent(modules = {CaterViewModel_HiltModules.KeyModule.class, ChangePasswordViewModel_HiltModules.KeyModule.class, CustomerViewModel_HiltModules.KeyModule.class, ForgotPasswordViewModel_HiltModules.KeyModule.class, HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class, HomeViewModel_HiltModules.KeyModule.class, InfoViewModel_HiltModules.KeyModule.class, InvoiceViewModel_HiltModules.KeyModule.class, LoginViewModel_HiltModules.KeyModule.class, ActivityCBuilderModule.class, ViewModelCBuilderModule.class, ProfileViewModel_HiltModules.KeyModule.class, RegisterViewModel_HiltModules.KeyModule.class, SettingViewModel_HiltModules.KeyModule.class, SplashScreenViewModel_HiltModules.KeyModule.class})
    @ActivityRetainedScoped
    public static abstract class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
        // Dagger implements this builder; ActivityRetainedCBuilderModule binds it to
        // ActivityRetainedComponentBuilder, which is the type Hilt requests.
        @Subcomponent.Builder
        interface Builder extends ActivityRetainedComponentBuilder {
        }
    }

    /**
     * One instance per activity. It implements the injector interfaces of fourteen activities, so
     * an activity whose injector interface is not listed here gets no members-injection method
     * from this component. FragmentCBuilderModule and ViewCBuilderModule make FragmentC and ViewC
     * its children. The activity modules add activity bindings and the default view-model
     * factories.
     */
    @Subcomponent(modules = {HiltWrapper_ActivityModule.class, HiltWrapper_DefaultViewModelFactories_ActivityModule.class, FragmentCBuilderModule.class, ViewCBuilderModule.class})
    @ActivityScoped
    public static abstract class ActivityC implements CameraActivity_GeneratedInjector, CaterActivity_GeneratedInjector, ChangePasswordActivity_GeneratedInjector, ForgotPasswordActivity_GeneratedInjector, CustomerActivity_GeneratedInjector, HomeActivity_GeneratedInjector, InfoActivity_GeneratedInjector, InfoDetailActivity_GeneratedInjector, InvoiceActivity_GeneratedInjector, LoginActivity_GeneratedInjector, ProfileActivity_GeneratedInjector, RegisterActivity_GeneratedInjector, SettingActivity_GeneratedInjector, SplashScreenActivity_GeneratedInjector, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
        // Bound to ActivityComponentBuilder by ActivityCBuilderModule, which ActivityRetainedC
        // installs.
        @Subcomponent.Builder
        interface Builder extends ActivityComponentBuilder {
        }
    }

    /**
     * One instance per fragment, injecting only BottomSheetMeterRecord and DialogChangePassword.
     * It parents ViewWithFragmentC through ViewWithFragmentCBuilderModule, so views inside a
     * fragment can also see fragment bindings.
     */
    @Subcomponent(modules = ViewWithFragmentCBuilderModule.class)
    @FragmentScoped
    public static abstract class FragmentC implements BottomSheetMeterRecord_GeneratedInjector, DialogChangePassword_GeneratedInjector, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
        /**
         * Bound to FragmentComponentBuilder by FragmentCBuilderModule, which ActivityC installs.
         */
        @Subcomponent.Builder
        interface Builder extends FragmentComponentBuilder {
        }
    }

    @Subcomponent
    @ViewScoped
    public static abstract class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
        /**
         * Bound to ViewWithFragmentComponentBuilder by ViewWithFragmentCBuilderModule.
         */
        @Subcomponent.Builder
        interface Builder extends ViewWithFragmentComponentBuilder {
        }
    }

    /**
     * Child of ActivityC for views not attached to a fragment. It has no modules, so it only
     * inherits activity-level bindings.
     */
    @Subcomponent
    @ViewScoped
    public static abstract class ViewC implements ViewComponent, GeneratedComponent {
        /**
         * Bound to ViewComponentBuilder by ViewCBuilderModule, which ActivityC installs.
         */
        @Subcomponent.Builder
        interface Builder extends ViewComponentBuilder {
        }
    }

    @Subcomponent(modules = {CaterViewModel_HiltModules.BindsModule.class, ChangePasswordViewModel_HiltModules.BindsModule.class, CustomerViewModel_HiltModules.BindsModule.class, ForgotPasswordViewModel_HiltModules.BindsModule.class, HiltWrapper_HiltViewModelFactory_ViewModelModule.class, HomeViewModel_HiltModules.BindsModule.class, InfoViewModel_HiltModules.BindsModule.class, InvoiceViewModel_HiltModules.BindsModule.class, LoginViewModel_HiltModules.BindsModule.class, ProfileViewModel_HiltModules.BindsModule.class, RegisterViewModel_HiltModules.BindsModule.class, SettingViewModel_HiltModules.BindsModule.class, SplashScreenViewModel_HiltModules.BindsModule.class})
    @ViewModelScoped
    public static abstract class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
        // Bound to ViewModelComponentBuilder by ViewModelCBuilderModule.
        @Subcomponent.Builder
        interface Builder extends ViewModelComponentBuilder {
        }
    }

    /**
     * Child of SingletonC, not of ActivityRetainedC, so a service sees only singleton bindings and
     * no activity bindings. It injects only FirebaseService.
     */
    @Subcomponent
    @ServiceScoped
    public static abstract class ServiceC implements FirebaseService_GeneratedInjector, ServiceComponent, GeneratedComponent {
        /**
         * Bound to ServiceComponentBuilder by ServiceCBuilderModule, which SingletonC installs.
         */
        @Subcomponent.Builder
        interface Builder extends ServiceComponentBuilder {
        }
    }

    /**
     * The subcomponents attribute makes ViewWithFragmentC a child of whichever component installs
     * this module; here that is FragmentC.
     */
    @dagger.Module(subcomponents = ViewWithFragmentC.class)
    interface ViewWithFragmentCBuilderModule {
        /**
         * Aliases the Builder that Dagger implements to the Hilt interface, so a request for
         * ViewWithFragmentComponentBuilder receives it. The builder modules below repeat this
         * pattern.
         */
        @Binds
        ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
    }

    /**
     * Installed by ActivityC, making FragmentC its child.
     */
    @dagger.Module(subcomponents = FragmentC.class)
    interface FragmentCBuilderModule {
        /**
         * A request for FragmentComponentBuilder inside ActivityC resolves to FragmentC.Builder.
         */
        @Binds
        FragmentComponentBuilder bind(FragmentC.Builder builder);
    }

    /**
     * Installed by ActivityC, making ViewC its child.
     */
    @dagger.Module(subcomponents = ViewC.class)
    interface ViewCBuilderModule {
        /**
         * A request for ViewComponentBuilder resolves to ViewC.Builder.
         */
        @Binds
        ViewComponentBuilder bind(ViewC.Builder builder);
    }

    /**
     * Installed by ActivityRetainedC, so each view-model component hangs off the retained
     * component rather than off an activity.
     */
    @dagger.Module(subcomponents = ViewModelC.class)
    interface ViewModelCBuilderModule {
        /**
         * A request for ViewModelComponentBuilder resolves to ViewModelC.Builder.
         */
        @Binds
        ViewModelComponentBuilder bind(ViewModelC.Builder builder);
    }

    /**
     * Installed by ActivityRetainedC, making ActivityC its child.
     */
    @dagger.Module(subcomponents = ActivityC.class)
    interface ActivityCBuilderModule {
        /**
         * A request for ActivityComponentBuilder resolves to ActivityC.Builder.
         */
        @Binds
        ActivityComponentBuilder bind(ActivityC.Builder builder);
    }

    /**
     * Installed by SingletonC, making ActivityRetainedC its child.
     */
    @dagger.Module(subcomponents = ActivityRetainedC.class)
    interface ActivityRetainedCBuilderModule {
        /**
         * A request for ActivityRetainedComponentBuilder resolves to ActivityRetainedC.Builder.
         */
        @Binds
        ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
    }

    /**
     * Installed by SingletonC, making ServiceC its child.
     */
    @dagger.Module(subcomponents = ServiceC.class)
    interface ServiceCBuilderModule {
        /**
         * A request for ServiceComponentBuilder resolves to ServiceC.Builder.
         */
        @Binds
        ServiceComponentBuilder bind(ServiceC.Builder builder);
    }
}
