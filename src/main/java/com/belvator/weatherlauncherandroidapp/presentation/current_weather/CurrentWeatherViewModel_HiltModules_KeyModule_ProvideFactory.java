/*
 * Adapts CurrentWeatherViewModel_HiltModules.KeyModule.provide() to a Factory<String>. Both get()
 * and the static provide() return the key string after a null check. The factory has no fields, so
 * create() always hands back the one instance kept in InstanceHolder.
 */
package com.belvator.weatherlauncherandroidapp.presentation.current_weather;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CurrentWeatherViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CurrentWeatherViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = CurrentWeatherViewModel_HiltModules.KeyModule.provide();
    // Fails fast with a NullPointerException if the @Provides method yields null, keeping null out
    // of the key set.
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  public static final class InstanceHolder {
    private static final CurrentWeatherViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CurrentWeatherViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
