package com.belvator.weatherlauncherandroidapp.presentation.current_weather;

import androidx.lifecycle.ViewModel;

import b5.a_2;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.d_2;

import q5.e_2;

import s4.g_2;
import s4.h_2;

/**
 * Holds the modules that register CurrentWeatherViewModel with Hilt; the class itself is never
 * created.
 */
@a_2
public final class CurrentWeatherViewModel_HiltModules {
  private CurrentWeatherViewModel_HiltModules() {
  }

  @g_2
  @d_2
  public static final class KeyModule {
    private KeyModule() {
    }

    @e_2
    @h_2
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must equal the fully qualified class name of CurrentWeatherViewModel; moving the class
      // requires changing this key.
      return "com.belvator.weatherlauncherandroidapp.presentation.current_weather.CurrentWeatherViewModel";
    }
  }

  @g_2
  @d_2
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @q5.d_2
    @q5.h_2
    @s4.a_2
    @HiltViewModelMap
    public abstract ViewModel binds(CurrentWeatherViewModel vm);
  }
}
