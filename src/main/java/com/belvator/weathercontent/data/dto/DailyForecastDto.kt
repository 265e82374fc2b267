package com.belvator.weathercontent.data.dto

/**
 * One entry per day; dt is epoch seconds.
 */
data class DailyForecastDto(
    val list: List<Day>
) {
    /**
     * Only the first weather entry picks the icon; an empty list shows none.
     */
    data class Day(val dt: Int, val temp: Temp, val weather: List<CurrentWeatherDto.Weather>)

    data class Temp(val min: Double, val max: Double)
}
