/*
 * Holds the app's singleton component and injects the WeatherLauncherApplication subclass once, at
 * the start of onCreate. The manager is created with the instance, but its supplier builds the
 * component only when the manager calls it; generatedComponent, componentManager and
 * applicationComponentManager all reach that single manager.
 */
package com.belvator.weatherlauncherandroidapp;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_WeatherLauncherApplication extends Application implements GeneratedComponentManagerHolder {
    private boolean injected = false;
    /**
     * The supplier passes this application to ApplicationContextModule, so the component's
     * application context is this very instance.
     */
    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            return DaggerWeatherLauncherApplication_HiltComponents_SingletonC.builder().applicationContextModule(new ApplicationContextModule(Hilt_WeatherLauncherApplication.this)).build();
        }
    });

    @Override
    public final Object generatedComponent() {
        return applicationComponentManager().generatedComponent();
    }

    /**
     * Exposes the same manager under the GeneratedComponentManager type. It does not create a second component.
     */
    public GeneratedComponentManager<Object> componentManager() {
        return applicationComponentManager();
    }

    public final ApplicationComponentManager applicationComponentManager() {
        return this.componentManager;
    }

    @Override
    @CallSuper
    public void onCreate() {
        // Injecting before super.onCreate means injected fields are set before the base onCreate
        // runs; @CallSuper asks overrides to call super so this injection still happens.
        hiltInternalInject();
        super.onCreate();
    }

    public void hiltInternalInject() {
        if (!this.injected) {
            this.injected = true;
            ((WeatherLauncherApplication_GeneratedInjector) generatedComponent()).injectWeatherLauncherApplication((WeatherLauncherApplication) this);
        }
    }
}
