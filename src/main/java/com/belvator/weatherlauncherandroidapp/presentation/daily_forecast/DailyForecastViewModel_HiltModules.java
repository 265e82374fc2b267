package com.belvator.weatherlauncherandroidapp.presentation.daily_forecast;

import androidx.lifecycle.ViewModel;

import binding.BoundValue;
import binding.MapEntryValue;
import binding.ProvidedValue;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.d_2;

import generated.OriginatingClass;

import wiring.EntryKey;
import wiring.ModuleClass;
import wiring.SetEntry;

/**
 * Pairs a ViewModel binding with its string key so the ViewModel can be looked up in the Hilt
 * ViewModel map.
 */
@OriginatingClass
public final class DailyForecastViewModel_HiltModules {
  private DailyForecastViewModel_HiltModules() {
  }

  @ModuleClass
  @d_2
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds DailyForecastViewModel as a ViewModel entry in the Hilt ViewModel map.
     */
    @BoundValue
    @MapEntryValue
    @EntryKey
    @HiltViewModelMap
    public abstract ViewModel binds(DailyForecastViewModel vm);
  }

  @ModuleClass
  @d_2
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the key to the Hilt key set; the string must match the ViewModel's fully qualified
     * class name or lookup fails.
     */
    @ProvidedValue
    @SetEntry
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.belvator.weatherlauncherandroidapp.presentation.daily_forecast.DailyForecastViewModel";
    }
  }
}
