/*
 * Dagger factory that returns the HourlyForecastViewModel key string from KeyModule.provide,
 * through one shared, stateless instance.
 */
package com.belvator.weatherlauncherandroidapp.presentation.hourly_forecast;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class HourlyForecastViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static HourlyForecastViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = HourlyForecastViewModel_HiltModules.KeyModule.provide();
    // Throws if the @Provides method returns null, because Dagger does not accept null from a
    // provision that is not nullable.
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  /**
   * The holder's static initializer creates INSTANCE once, on the first create call, and JVM class
   * initialization makes that thread-safe.
   */
  public static final class InstanceHolder {
    private static final HourlyForecastViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HourlyForecastViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
