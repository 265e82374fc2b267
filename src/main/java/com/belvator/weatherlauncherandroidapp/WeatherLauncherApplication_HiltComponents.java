/*
 * Declares the app's dependency graph: SingletonC is the root component and the nested abstract
 * classes are its subcomponents, one per Hilt scope, each with a Builder that binds its Android
 * instance. Components link parent to child through entry-point interfaces: SingletonC hands out
 * builders for ActivityRetainedC and ServiceC, ActivityRetainedC for ActivityC, ActivityC for
 * FragmentC and ViewC, and FragmentC for ViewWithFragmentC. The modules at the end bind each
 * Builder to the builder type that the managers request.
 */
package com.belvator.weatherlauncherandroidapp;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.migration.DisableInstallInCheck;

import tech.drasator.HomeScreen;
import tech.drasator.HomeScreen_GeneratedInjector;

import javax.inject.Singleton;

public final class WeatherLauncherApplication_HiltComponents {
    /**
     * Only a holder for the nested types, so it is never instantiated.
     */
    private WeatherLauncherApplication_HiltComponents() {
    }

    /**
     * Component for a view inside a fragment; FragmentC supplies its builder, so its bindings can
     * draw on the fragment level's bindings.
     */
    @Subcomponent
    @ViewScoped
    public static abstract class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
        @Subcomponent.Builder
        public interface Builder extends ViewWithFragmentComponentBuilder {
            ViewWithFragmentComponent build();

            /**
             * Binds the View this component serves; it must be called before build().
             */
            ViewWithFragmentComponentBuilder view(@BindsInstance View view);
        }
    }

    /**
     * Fragment-level component; besides the fragment's default view-model factories, it hands out
     * the ViewWithFragmentC builder.
     */
    @Subcomponent
    @FragmentScoped
    public static abstract class FragmentC implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
        @Subcomponent.Builder
        public interface Builder extends FragmentComponentBuilder {
            FragmentComponent build();

            /**
             * Dagger's build() fails if no Fragment was bound here first.
             */
            FragmentComponentBuilder fragment(@BindsInstance Fragment fragment);
        }
    }

    /**
     * Component for a view with no fragment; ActivityC supplies its builder, so its parent is the
     * activity level.
     */
    @Subcomponent
    @ViewScoped
    public static abstract class ViewC implements ViewComponent, GeneratedComponent {
        @Subcomponent.Builder
        public interface Builder extends ViewComponentBuilder {
            ViewComponent build();

            ViewComponentBuilder view(@BindsInstance View view);
        }
    }

    /**
     * One instance per view model; ViewModelFactoriesEntryPoint exposes the factories that
     * HiltViewModelFactory reads.
     */
    @Subcomponent
    @ViewModelScoped
    public static abstract class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
        @Subcomponent.Builder
        public interface Builder extends ViewModelComponentBuilder {
            @Override
            ViewModelComponent build();

            @Override
            ViewModelComponentBuilder savedStateHandle(@BindsInstance SavedStateHandle savedStateHandle);

            @Override
            ViewModelComponentBuilder viewModelLifecycle(@BindsInstance dagger.hilt.android.ViewModelLifecycle viewModelLifecycle);
        }
    }

    /**
     * Activity-level component that implements MainActivity_GeneratedInjector, the type
     * Hilt_MainActivity casts its component to; the same object also serves injectHomeScreen for
     * the HomeScreen type. It hands out the FragmentC and ViewC builders and the activity's
     * view-model factories.
     */
    @Subcomponent
    @ActivityScoped
    public static abstract class ActivityC implements MainActivity_GeneratedInjector, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent, HomeScreen_GeneratedInjector {
        @Override
        public abstract void injectHomeScreen(HomeScreen homeScreen);

        @Subcomponent.Builder
        public interface Builder extends ActivityComponentBuilder {
            @Override
            ActivityComponent build();

            @Override
            ActivityComponentBuilder activity(@BindsInstance Activity activity);
        }
    }

    /**
     * Activity-retained component, which survives configuration changes; it hands out the
     * ActivityC builder and exposes the retained lifecycle.
     */
    @Subcomponent
    @ActivityRetainedScoped
    public static abstract class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
        @Subcomponent.Builder
        public interface Builder extends ActivityRetainedComponentBuilder {
            @Override
            ActivityRetainedComponent build();
        }
    }

    /**
     * Service-level component, reached from SingletonC; service() binds the Service before
     * build().
     */
    @Subcomponent
    @ServiceScoped
    public static abstract class ServiceC implements ServiceComponent, GeneratedComponent {
        @Subcomponent.Builder
        public interface Builder extends ServiceComponentBuilder {
            ServiceComponent build();

            ServiceComponentBuilder service(@BindsInstance Service service);
        }
    }

    @Singleton
    @Component
    public static abstract class SingletonC implements WeatherLauncherApplication_GeneratedInjector, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {
    }

    /**
     * Binds ActivityC.Builder to the ActivityComponentBuilder type that ActivityComponentManager
     * requests. Removing this breaks activity injection.
     */
    @DisableInstallInCheck
    @Module
    public interface ActivityCBuilderModule {
        @Binds
        ActivityComponentBuilder bind(ActivityC.Builder builder);
    }

    @DisableInstallInCheck
    @Module
    public interface ActivityRetainedCBuilderModule {
        @Binds
        ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
    }

    @DisableInstallInCheck
    @Module
    public interface FragmentCBuilderModule {
        /**
         * Makes FragmentC.Builder the FragmentComponentBuilder handed out through ActivityC's
         * entry point.
         */
        @Binds
        FragmentComponentBuilder bind(FragmentC.Builder builder);
    }

    @DisableInstallInCheck
    @Module
    public interface ServiceCBuilderModule {
        /**
         * Binds ServiceC.Builder as the ServiceComponentBuilder that SingletonC exposes.
         */
        @Binds
        ServiceComponentBuilder bind(ServiceC.Builder builder);
    }

    @DisableInstallInCheck
    @Module
    public interface ViewCBuilderModule {
        /**
         * Binds ViewC.Builder as the ViewComponentBuilder that ActivityC exposes.
         */
        @Binds
        ViewComponentBuilder bind(ViewC.Builder builder);
    }

    @DisableInstallInCheck
    @Module
    public interface ViewModelCBuilderModule {
        /**
         * Binds ViewModelC.Builder so that requests for ViewModelComponentBuilder receive it.
         */
        @Binds
        ViewModelComponentBuilder bind(ViewModelC.Builder builder);
    }

    @DisableInstallInCheck
    @Module
    public interface ViewWithFragmentCBuilderModule {
        /**
         * Binds ViewWithFragmentC.Builder as the ViewWithFragmentComponentBuilder that FragmentC
         * exposes.
         */
        @Binds
        ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
    }
}
