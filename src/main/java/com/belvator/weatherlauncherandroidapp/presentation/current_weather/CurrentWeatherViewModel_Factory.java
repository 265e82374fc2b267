package com.belvator.weatherlauncherandroidapp.presentation.current_weather;

import c6.c_2;

import com.belvator.weathercontent.domain.use_case.current_weather.GetCurrentWeatherUseCase;

import dagger.internal.Factory;
import dagger.internal.d_2;
import dagger.internal.n_2;
import dagger.internal.o_2;

@d_2
@n_2
@o_2
public final class CurrentWeatherViewModel_Factory implements Factory<CurrentWeatherViewModel> {
  private final c_2<GetCurrentWeatherUseCase> getCurrentWeatherUseCaseProvider;

  public CurrentWeatherViewModel_Factory(
      c_2<GetCurrentWeatherUseCase> getCurrentWeatherUseCaseProvider) {
    this.getCurrentWeatherUseCaseProvider = getCurrentWeatherUseCaseProvider;
  }

  @Override
  public CurrentWeatherViewModel get() {
    // The provider is queried each time a view model is made; scoping decides whether the use case
    // is shared.
    return newInstance(getCurrentWeatherUseCaseProvider.get());
  }

  /**
   * Wraps the provider without resolving it; nothing is built until get() runs.
   */
  public static CurrentWeatherViewModel_Factory create(
      c_2<GetCurrentWeatherUseCase> getCurrentWeatherUseCaseProvider) {
    return new CurrentWeatherViewModel_Factory(getCurrentWeatherUseCaseProvider);
  }

  /**
   * Static so the view model can be built from a ready use case without a factory.
   */
  public static CurrentWeatherViewModel newInstance(
      GetCurrentWeatherUseCase getCurrentWeatherUseCase) {
    return new CurrentWeatherViewModel(getCurrentWeatherUseCase);
  }
}
