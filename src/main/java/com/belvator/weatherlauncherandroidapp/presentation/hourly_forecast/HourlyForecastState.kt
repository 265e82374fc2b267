/*
 * Holds one snapshot of the hourly forecast screen: a loading flag, the fetched forecast or an
 * error message.
 */
package com.belvator.weatherlauncherandroidapp.presentation.hourly_forecast

import com.belvator.weathercontent.data.dto.HourlyForecastDto

data class HourlyForecastState(
    val isLoading: Boolean = false,
    val hourlyWeather: HourlyForecastDto? = null,
    val error: String = ""
)
