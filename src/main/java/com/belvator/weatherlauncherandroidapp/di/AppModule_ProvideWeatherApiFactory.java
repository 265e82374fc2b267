/*
 * Wraps AppModule.provideWeatherApi() as a Factory<WeatherApi>. The factory stores the module
 * given at creation, and each get() goes through the static provideWeatherApi, which asks that
 * module for a WeatherApi and fails on null. No result is stored between calls.
 */
package com.belvator.weatherlauncherandroidapp.di;

import com.belvator.weathercontent.data.remote.WeatherApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AppModule_ProvideWeatherApiFactory implements Factory<WeatherApi> {
  private final AppModule module;

  public AppModule_ProvideWeatherApiFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public WeatherApi get() {
    return provideWeatherApi(module);
  }

  public static AppModule_ProvideWeatherApiFactory create(AppModule module) {
    return new AppModule_ProvideWeatherApiFactory(module);
  }

  public static WeatherApi provideWeatherApi(AppModule instance) {
    WeatherApi api = instance.provideWeatherApi();
    // Throws NullPointerException if the module returns null, stopping a null WeatherApi from
    // reaching its dependents.
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
