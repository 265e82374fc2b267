package com.belvator.weathercontent.domain.use_case.current_weather;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Supplies GetCurrentWeatherUseCase through the Factory interface. The annotations are kept for the
 * generated dependency graph.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CurrentWeatherUseCaseFactory implements Factory<GetCurrentWeatherUseCase> {
    @java.lang.Override
    public final GetCurrentWeatherUseCase get() {
        throw null;
    }
}
