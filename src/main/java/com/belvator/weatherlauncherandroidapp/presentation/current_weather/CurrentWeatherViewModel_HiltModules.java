/*
 * Registers CurrentWeatherViewModel with Hilt's view-model lookup through two modules keyed by one
 * identical string. KeyModule adds the fully qualified class name to the key set in the
 * activity-retained component. BindsModule maps that same name to the view model within the
 * view-model component. The enclosing class only groups these modules, and its private constructor
 * blocks instantiation.
 */
package com.belvator.weatherlauncherandroidapp.presentation.current_weather;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@OriginatingElement(topLevelClass = CurrentWeatherViewModel.class)
public final class CurrentWeatherViewModel_HiltModules {
  private CurrentWeatherViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @IntoSet
    @Provides
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must stay identical to the @StringKey on BindsModule.binds; if the two drift apart, the
      // key set lists a name that has no view model in the map.
      return "com.belvator.weatherlauncherandroidapp.presentation.current_weather.CurrentWeatherViewModel";
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @IntoMap
    @StringKey("com.belvator.weatherlauncherandroidapp.presentation.current_weather.CurrentWeatherViewModel")
    @Binds
    @HiltViewModelMap
    public abstract ViewModel binds(CurrentWeatherViewModel vm);
  }
}
