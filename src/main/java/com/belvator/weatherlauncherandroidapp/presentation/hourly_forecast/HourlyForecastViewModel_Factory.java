/*
 * Dagger factory that builds a HourlyForecastViewModel from a provided GetHourlyForecastUseCase.
 */
package com.belvator.weatherlauncherandroidapp.presentation.hourly_forecast;

import javax.inject.Provider;

import com.belvator.weathercontent.domain.use_case.hourly_forecast.GetHourlyForecastUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class HourlyForecastViewModel_Factory implements Factory<HourlyForecastViewModel> {
  private final Provider<GetHourlyForecastUseCase> getHourlyForecastUseCaseProvider;

  public HourlyForecastViewModel_Factory(
      Provider<GetHourlyForecastUseCase> getHourlyForecastUseCaseProvider) {
    this.getHourlyForecastUseCaseProvider = getHourlyForecastUseCaseProvider;
  }

  @Override
  public HourlyForecastViewModel get() {
    // Each call asks the provider for a use case and wraps it in a new view model, so this factory
    // caches no view model.
    return newInstance(getHourlyForecastUseCaseProvider.get());
  }

  public static HourlyForecastViewModel_Factory create(
      Provider<GetHourlyForecastUseCase> getHourlyForecastUseCaseProvider) {
    return new HourlyForecastViewModel_Factory(getHourlyForecastUseCaseProvider);
  }

  /**
   * Static so that component code already holding the use case can build the view model directly,
   * without going through a provider.
   */
  public static HourlyForecastViewModel newInstance(
      GetHourlyForecastUseCase getHourlyForecastUseCase) {
    return new HourlyForecastViewModel(getHourlyForecastUseCase);
  }
}
