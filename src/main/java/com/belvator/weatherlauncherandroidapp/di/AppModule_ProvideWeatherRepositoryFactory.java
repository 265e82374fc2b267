/*
 * Supplies a WeatherApiHolder by calling AppModule.provideWeatherRepository with a WeatherApi
 * taken from apiProvider. Dependents request the WeatherApiHolder type, even though the module
 * method carries a repository name. The path is get() → apiProvider.get() → static
 * provideWeatherRepository → module method → null check. This factory caches nothing, so sharing
 * depends on the providers' scopes.
 */
package com.belvator.weatherlauncherandroidapp.di;

import javax.inject.Provider;

import com.belvator.weathercontent.data.remote.WeatherApi;

import app.weather.WeatherApiHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AppModule_ProvideWeatherRepositoryFactory implements Factory<WeatherApiHolder> {
  private final AppModule module;

  /**
   * Resolved on every get(), so each holder is built around the WeatherApi the provider returns at
   * that moment.
   */
  private final Provider<WeatherApi> apiProvider;

  public AppModule_ProvideWeatherRepositoryFactory(AppModule module,
      Provider<WeatherApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public WeatherApiHolder get() {
    return provideWeatherRepository(module, apiProvider.get());
  }

  public static AppModule_ProvideWeatherRepositoryFactory create(AppModule module,
      Provider<WeatherApi> apiProvider) {
    return new AppModule_ProvideWeatherRepositoryFactory(module, apiProvider);
  }

  /**
   * Static so that a caller holding a WeatherApi can obtain the holder without a provider.
   */
  public static WeatherApiHolder provideWeatherRepository(AppModule instance, WeatherApi api) {
    WeatherApiHolder repository = instance.provideWeatherRepository(api);
    // A null from the module fails here with a NullPointerException rather than being injected.
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
