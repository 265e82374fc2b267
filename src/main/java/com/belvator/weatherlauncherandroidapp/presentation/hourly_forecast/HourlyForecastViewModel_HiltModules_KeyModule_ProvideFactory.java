package com.belvator.weatherlauncherandroidapp.presentation.hourly_forecast;

import dagger.internal.d_2;
import dagger.internal.g_2;
import dagger.internal.l_2;
import dagger.internal.n_2;
import dagger.internal.o_2;

/**
 * Singleton factory for the HourlyForecastViewModel map key; it holds no state, so one shared
 * instance serves all callers.
 */
@d_2
@n_2
@o_2
public final class HourlyForecastViewModel_HiltModules_KeyModule_ProvideFactory implements g_2<String> {
  @Override
  public String get() {
    return provide();
  }

  public static HourlyForecastViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = HourlyForecastViewModel_HiltModules.KeyModule.provide();
    // Checks the key returned by the module before handing it out.
    l_2.b(key);
    return key;
  }

  /**
   * The holder class is loaded on first use, so the single instance is created lazily.
   */
  public static final class InstanceHolder {
    private static final HourlyForecastViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HourlyForecastViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
