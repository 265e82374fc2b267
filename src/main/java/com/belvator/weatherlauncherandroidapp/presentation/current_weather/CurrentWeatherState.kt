/*
 * Holds one snapshot of current-weather UI state: loading flag, fetched data, error text.
 */
package com.belvator.weatherlauncherandroidapp.presentation.current_weather

import com.belvator.weathercontent.data.dto.CurrentWeatherDto

data class CurrentWeatherState(
    val isLoading: Boolean = false,
    val currentWeather: CurrentWeatherDto? = null,
    val error: String = ""
)
