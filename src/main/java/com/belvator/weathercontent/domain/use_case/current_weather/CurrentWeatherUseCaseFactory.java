package com.belvator.weathercontent.domain.use_case.current_weather;

import dagger.internal.d_2;
import dagger.internal.g_2;
import dagger.internal.n_2;
import dagger.internal.o_2;

/**
 * Supplies GetCurrentWeatherUseCase through the g_2 interface. The annotations are kept for the
 * generated dependency graph.
 */
@d_2
@n_2
@o_2
public final class CurrentWeatherUseCaseFactory implements g_2<GetCurrentWeatherUseCase> {
    @java.lang.Override
    public final GetCurrentWeatherUseCase get() {
        throw null;
    }
}
