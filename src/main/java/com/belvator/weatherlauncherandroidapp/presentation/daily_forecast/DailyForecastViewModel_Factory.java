/*
 * Dagger factory that builds a DailyForecastViewModel from a provided GetDailyForecastUseCase.
 */
package com.belvator.weatherlauncherandroidapp.presentation.daily_forecast;

import javax.inject.Provider;

import com.belvator.weathercontent.domain.use_case.daily_forecast.GetDailyForecastUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DailyForecastViewModel_Factory implements Factory<DailyForecastViewModel> {
  private final Provider<GetDailyForecastUseCase> getDailyForecastUseCaseProvider;

  public DailyForecastViewModel_Factory(
      Provider<GetDailyForecastUseCase> getDailyForecastUseCaseProvider) {
    this.getDailyForecastUseCaseProvider = getDailyForecastUseCaseProvider;
  }

  @Override
  public DailyForecastViewModel get() {
    // Each call asks the provider for a use case and wraps it in a new view model, so this factory
    // caches no view model.
    return newInstance(getDailyForecastUseCaseProvider.get());
  }

  public static DailyForecastViewModel_Factory create(
      Provider<GetDailyForecastUseCase> getDailyForecastUseCaseProvider) {
    return new DailyForecastViewModel_Factory(getDailyForecastUseCaseProvider);
  }

  /**
   * Static so that component code already holding the use case can build the view model directly,
   * without going through a provider.
   */
  public static DailyForecastViewModel newInstance(GetDailyForecastUseCase getDailyForecastUseCase) {
    return new DailyForecastViewModel(getDailyForecastUseCase);
  }
}
