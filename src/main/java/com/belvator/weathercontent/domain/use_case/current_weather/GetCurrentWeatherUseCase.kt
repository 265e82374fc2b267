/*
 * Wraps the current-weather request in a flow that emits Loading first, then either Success with
 * the response or Error with the exception's message.
 */
package com.belvator.weathercontent.domain.use_case.current_weather

import com.belvator.common.result.Result
import com.belvator.weathercontent.data.dto.CurrentWeatherDto
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.weather.WeatherApiHolder
import timber.log.Timber

class GetCurrentWeatherUseCase @Inject constructor(
    val repository: WeatherApiHolder
){
    operator fun invoke(lat: Double, lon: Double, units: String): Flow<Result<CurrentWeatherDto>> = flow {
        try {
            emit(Result.Loading())
            // Waits 1500 ms after Loading, so a collector sees Loading for at least that long
            // before any result arrives.
            delay(1500)
            val weather = repository.weatherApi.getCurrentWeather(lat, lon, units)
            emit(Result.Success(weather))
        } catch(e: Exception) {
            Timber.e(e)
            emit(Result.Error(e.localizedMessage ?: "Unexpected error occurred"))
        }
    }
}
