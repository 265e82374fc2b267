/*
 * Fetches the hourly forecast for the given coordinates and units as a cold flow, so every
 * collection makes a new API call and emits Loading, then Success or Error.
 */
package com.belvator.weathercontent.domain.use_case.hourly_forecast

import app.weather.WeatherApiHolder
import com.belvator.common.result.Result
import com.belvator.weathercontent.data.dto.HourlyForecastDto
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import timber.log.Timber

class GetHourlyForecastUseCase @Inject constructor(
    private val repository: WeatherApiHolder
) {
    operator fun invoke(lat: Double, lon: Double, units: String): Flow<Result<HourlyForecastDto?>> = flow {
        try {
            // Loading is emitted before the suspending call, so collectors see it even when the
            // request then fails and Error follows.
            emit(Result.Loading())
            val forecast = repository.weatherApi.getHourlyWeather(lat = lat, lon = lon, units = units)
            emit(Result.Success(forecast))
        } catch (e: Exception) {
            Timber.e(e)
            emit(Result.Error(e.localizedMessage ?: "Unexpected error occurred"))
        }
    }
}
