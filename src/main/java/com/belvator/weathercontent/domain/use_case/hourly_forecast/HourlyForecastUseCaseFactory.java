package com.belvator.weathercontent.domain.use_case.hourly_forecast;

import dagger.internal.d_2;
import dagger.internal.g_2;
import dagger.internal.n_2;
import dagger.internal.o_2;

/**
 * Supplies GetHourlyForecastUseCase through the g_2 interface. The annotations are kept for the
 * generated dependency graph.
 */
@d_2
@n_2
@o_2
public final class HourlyForecastUseCaseFactory implements g_2<GetHourlyForecastUseCase> {
    @java.lang.Override
    public final GetHourlyForecastUseCase get() {
        throw null;
    }
}
