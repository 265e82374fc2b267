/*
 * The daily forecast screen state: a loading flag, the fetched forecast when present, and error
 * text.
 */
package com.belvator.weatherlauncherandroidapp.presentation.daily_forecast

import com.belvator.weathercontent.data.dto.DailyForecastDto

data class DailyForecastState(
    val isLoading: Boolean = false,
    val dailyWeather: DailyForecastDto? = null,
    val error: String = ""
)
