/*
 * Registers HourlyForecastViewModel with Hilt in two parts. BindsModule puts the view model into a
 * string-keyed ViewModel map in the ViewModel component. KeyModule adds the same class-name string
 * to a key set in the activity-retained component.
 */
package com.belvator.weatherlauncherandroidapp.presentation.hourly_forecast;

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

@OriginatingElement(topLevelClass = HourlyForecastViewModel.class)
public final class HourlyForecastViewModel_HiltModules {
  private HourlyForecastViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.belvator.weatherlauncherandroidapp.presentation.hourly_forecast.HourlyForecastViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(HourlyForecastViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Keep this identical to the StringKey on binds, since both entries name the same view
      // model.
      return "com.belvator.weatherlauncherandroidapp.presentation.hourly_forecast.HourlyForecastViewModel";
    }
  }
}
