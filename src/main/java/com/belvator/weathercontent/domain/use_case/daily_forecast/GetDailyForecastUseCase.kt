/*
 * Wraps one daily-forecast request to the weather API in a cold flow, so each collection makes its
 * own request and emits Loading, then either Success or Error.
 */
package com.belvator.weathercontent.domain.use_case.daily_forecast

import app.weather.WeatherApiHolder
import com.belvator.common.result.Result
import com.belvator.weathercontent.data.dto.DailyForecastDto
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import timber.log.Timber

class GetDailyForecastUseCase @Inject constructor(
    private val repository: WeatherApiHolder
) {
    operator fun invoke(lat: Double, lon: Double, units: String): Flow<Result<DailyForecastDto?>> = flow {
        try {
            emit(Result.Loading())
            val forecast = repository.weatherApi.getDailyWeather(lat = lat, lon = lon, units = units)
            emit(Result.Success(forecast))
        } catch (e: Exception) {
            Timber.e(e)
            // Exceptions with no localized message still produce a non-empty error text through
            // this fallback.
            emit(Result.Error(e.localizedMessage ?: "Unexpected error occurred"))
        }
    }
}
