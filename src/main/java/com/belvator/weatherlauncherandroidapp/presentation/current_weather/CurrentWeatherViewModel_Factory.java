/*
 * Builds CurrentWeatherViewModel instances: the constructor stores a provider of
 * GetCurrentWeatherUseCase, and each get() obtains a use case from that provider and passes it to
 * newInstance, which invokes the view model constructor. Because nothing is kept between calls,
 * every get() produces a separate view model backed by whatever use case the provider returns
 * then.
 */
package com.belvator.weatherlauncherandroidapp.presentation.current_weather;

import javax.inject.Provider;

import com.belvator.weathercontent.domain.use_case.current_weather.GetCurrentWeatherUseCase;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CurrentWeatherViewModel_Factory implements Factory<CurrentWeatherViewModel> {
  /**
   * Queried per get() instead of at construction, so this factory leaves any sharing of the use
   * case to its own binding.
   */
  private final Provider<GetCurrentWeatherUseCase> getCurrentWeatherUseCaseProvider;

  public CurrentWeatherViewModel_Factory(
      Provider<GetCurrentWeatherUseCase> getCurrentWeatherUseCaseProvider) {
    this.getCurrentWeatherUseCaseProvider = getCurrentWeatherUseCaseProvider;
  }

  @Override
  public CurrentWeatherViewModel get() {
    return newInstance(getCurrentWeatherUseCaseProvider.get());
  }

  public static CurrentWeatherViewModel_Factory create(
      Provider<GetCurrentWeatherUseCase> getCurrentWeatherUseCaseProvider) {
    return new CurrentWeatherViewModel_Factory(getCurrentWeatherUseCaseProvider);
  }

  /**
   * Static so that code already holding a use case can create the view model directly.
   */
  public static CurrentWeatherViewModel newInstance(
      GetCurrentWeatherUseCase getCurrentWeatherUseCase) {
    return new CurrentWeatherViewModel(getCurrentWeatherUseCase);
  }
}
