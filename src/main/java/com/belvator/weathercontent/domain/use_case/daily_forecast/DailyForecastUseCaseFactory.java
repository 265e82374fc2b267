package com.belvator.weathercontent.domain.use_case.daily_forecast;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Supplies GetDailyForecastUseCase through the Factory interface. The annotations are kept for the
 * generated dependency graph.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DailyForecastUseCaseFactory implements Factory<GetDailyForecastUseCase> {
    @java.lang.Override
    public final GetDailyForecastUseCase get() {
        throw null;
    }
}
