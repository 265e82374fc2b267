/*
 * Entry point installed in the singleton component; SingletonC implements it, so
 * hiltInternalInject can cast the built component to this type and inject the application.
 */
package com.belvator.weatherlauncherandroidapp;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;
import dagger.hilt.components.SingletonComponent;

@GeneratedEntryPoint
@OriginatingElement(topLevelClass = WeatherLauncherApplication.class)
@InstallIn(SingletonComponent.class)
public interface WeatherLauncherApplication_GeneratedInjector {
    void injectWeatherLauncherApplication(WeatherLauncherApplication weatherLauncherApplication);
}
