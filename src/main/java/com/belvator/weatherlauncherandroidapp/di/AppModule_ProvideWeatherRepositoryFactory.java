package com.belvator.weatherlauncherandroidapp.di;

import c6.c_2;

import com.belvator.weathercontent.data.remote.WeatherApi;

import app.weather.WeatherApiHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.d_2;
import dagger.internal.n_2;
import dagger.internal.o_2;

@d_2
@n_2
@o_2
public final class AppModule_ProvideWeatherRepositoryFactory implements Factory<WeatherApiHolder> {
  private final AppModule module;

  private final c_2<WeatherApi> apiProvider;

  public AppModule_ProvideWeatherRepositoryFactory(AppModule module,
      c_2<WeatherApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public WeatherApiHolder get() {
    // The WeatherApi is resolved lazily from its provider on each call, then wrapped by the
    // module.
    return provideWeatherRepository(module, apiProvider.get());
  }

  public static AppModule_ProvideWeatherRepositoryFactory create(AppModule module,
      c_2<WeatherApi> apiProvider) {
    return new AppModule_ProvideWeatherRepositoryFactory(module, apiProvider);
  }

  /**
   * Static so that a component already holding a WeatherApi can build the holder directly.
   */
  public static WeatherApiHolder provideWeatherRepository(AppModule instance, WeatherApi api) {
    WeatherApiHolder repository = instance.provideWeatherRepository(api);
    // Throws if the module returned null, so consumers never receive a missing holder.
    Preconditions.b(repository);
    return repository;
  }
}
