package com.belvator.weatherlauncherandroidapp;

import a5.c_2;
import a5.d_2;
import a5.f_2;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;

import hilt.internal.b_2;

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
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import tech.drasator.HomeScreen;
import tech.drasator.HomeScreen_GeneratedInjector;

import v4.a_2;
import v4.e_2;
import v4.g_2;

/**
 * Declares the component hierarchy. SingletonC is the root, and each nested type is a subcomponent
 * scoped by its annotation. Builder modules bind each concrete Builder to the builder interface
 * that the Hilt managers look up.
 */
public final class WeatherLauncherApplication_HiltComponents {
    private WeatherLauncherApplication_HiltComponents() {
    }

    @Subcomponent
    @f_2
    public static abstract class ViewWithFragmentC implements ViewWithFragmentComponent, b_2 {
        @Subcomponent.Builder
        public interface Builder extends g_2 {
            ViewWithFragmentComponent build();

            /**
             * The bound View becomes available to bindings in this component.
             */
            g_2 view(@s4.b_2 View view);
        }
    }

    @Subcomponent
    @c_2
    public static abstract class FragmentC implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, b_2 {
        @Subcomponent.Builder
        public interface Builder extends v4.c_2 {
            FragmentComponent build();

            v4.c_2 fragment(@s4.b_2 Fragment fragment);
        }
    }

    /**
     * Subcomponent for views attached to an activity without a fragment.
     */
    @Subcomponent
    @f_2
    public static abstract class ViewC implements ViewComponent, b_2 {
        @Subcomponent.Builder
        public interface Builder extends e_2 {
            ViewComponent build();

            e_2 view(@s4.b_2 View view);
        }
    }

    @Subcomponent
    @a5.e_2
    public static abstract class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, b_2 {
        @Subcomponent.Builder
        public interface Builder extends v4.f_2 {
            @Override
            ViewModelComponent build();

            @Override
            v4.f_2 savedStateHandle(@s4.b_2 SavedStateHandle savedStateHandle);

            @Override
            v4.f_2 viewModelLifecycle(@s4.b_2 dagger.hilt.android.ViewModelLifecycle viewModelLifecycle);
        }
    }

    @Subcomponent
    @a5.b_2
    public static abstract class ActivityC implements MainActivity_GeneratedInjector, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, b_2, HomeScreen_GeneratedInjector {
        @Override
        public abstract void injectHomeScreen(HomeScreen homeScreen);

        @Subcomponent.Builder
        public interface Builder extends a_2 {
            @Override
            ActivityComponent build();

            @Override
            a_2 activity(@s4.b_2 Activity activity);
        }
    }

    /**
     * Survives configuration changes and hands out ActivityC builders, so activity-scoped bindings
     * are rebuilt per activity instance.
     */
    @Subcomponent
    @a5.a_2
    public static abstract class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, b_2 {
        @Subcomponent.Builder
        public interface Builder extends v4.b_2 {
            @Override
            ActivityRetainedComponent build();
        }
    }

    @Subcomponent
    @d_2
    public static abstract class ServiceC implements ServiceComponent, b_2 {
        @Subcomponent.Builder
        public interface Builder extends v4.d_2 {
            ServiceComponent build();

            v4.d_2 service(@s4.b_2 Service service);
        }
    }

    /**
     * Root component that lives for the whole process. Hilt_WeatherLauncherApplication builds it
     * once and reuses it.
     */
    @c6.f_2
    @Component
    public static abstract class SingletonC implements WeatherLauncherApplication_GeneratedInjector, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, c5.a_2, b_2 {
    }

    /**
     * Binds ActivityC.Builder to the a_2 type that ActivityComponentManager requests. Removing
     * this breaks activity injection.
     */
    @m5.b_2
    @s4.g_2
    public interface ActivityCBuilderModule {
        @s4.a_2
        a_2 bind(ActivityC.Builder builder);
    }

    /**
     * Binds ActivityRetainedC.Builder so the retained manager can create the subcomponent.
     */
    @m5.b_2
    @s4.g_2
    public interface ActivityRetainedCBuilderModule {
        @s4.a_2
        v4.b_2 bind(ActivityRetainedC.Builder builder);
    }

    /**
     * Binds FragmentC.Builder so FragmentComponentManager can create the subcomponent.
     */
    @m5.b_2
    @s4.g_2
    public interface FragmentCBuilderModule {
        @s4.a_2
        v4.c_2 bind(FragmentC.Builder builder);
    }

    /**
     * Binds ServiceC.Builder so ServiceComponentManager can create the subcomponent.
     */
    @m5.b_2
    @s4.g_2
    public interface ServiceCBuilderModule {
        @s4.a_2
        v4.d_2 bind(ServiceC.Builder builder);
    }

    /**
     * Binds ViewC.Builder so ViewComponentManager can create it for activity views.
     */
    @m5.b_2
    @s4.g_2
    public interface ViewCBuilderModule {
        @s4.a_2
        e_2 bind(ViewC.Builder builder);
    }

    /**
     * Binds ViewModelC.Builder so HiltViewModelFactory can create a component per ViewModel.
     */
    @m5.b_2
    @s4.g_2
    public interface ViewModelCBuilderModule {
        @s4.a_2
        v4.f_2 bind(ViewModelC.Builder builder);
    }

    /**
     * Binds ViewWithFragmentC.Builder so views inside fragments can get their component.
     */
    @m5.b_2
    @s4.g_2
    public interface ViewWithFragmentCBuilderModule {
        @s4.a_2
        g_2 bind(ViewWithFragmentC.Builder builder);
    }
}
