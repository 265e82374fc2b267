package com.belvator.weathercontent.domain.use_case.hourly_forecast;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Supplies GetHourlyForecastUseCase through the Factory interface. The annotations are kept for the
 * generated dependency graph.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class HourlyForecastUseCaseFactory implements Factory<GetHourlyForecastUseCase> {
    @java.lang.Override
    public final GetHourlyForecastUseCase get() {
        throw null;
    }
}
