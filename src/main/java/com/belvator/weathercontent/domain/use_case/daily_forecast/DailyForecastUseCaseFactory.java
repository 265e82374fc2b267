package com.belvator.weathercontent.domain.use_case.daily_forecast;

import dagger.internal.d_2;
import dagger.internal.g_2;
import dagger.internal.n_2;
import dagger.internal.o_2;

/**
 * Supplies GetDailyForecastUseCase through the g_2 interface. The annotations are kept for the
 * generated dependency graph.
 */
@d_2
@n_2
@o_2
public final class DailyForecastUseCaseFactory implements g_2<GetDailyForecastUseCase> {
    @java.lang.Override
    public final GetDailyForecastUseCase get() {
        throw null;
    }
}
