package com.belvator.weatherlauncherandroidapp;

import b5.a_2;

import hilt.internal.d_2;

/**
 * Entry point implemented by SingletonC to inject the application instance.
 */
@d_2
@a_2
@dagger.hilt.d_2
public interface WeatherLauncherApplication_GeneratedInjector {
    void injectWeatherLauncherApplication(WeatherLauncherApplication weatherLauncherApplication);
}
