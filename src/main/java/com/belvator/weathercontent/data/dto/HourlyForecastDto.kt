package com.belvator.weathercontent.data.dto

/**
 * One entry per hour; dt is epoch seconds.
 */
data class HourlyForecastDto(
    val list: List<Hour>
) {
    /**
     * Only the first weather entry picks the icon; an empty list shows none.
     */
    data class Hour(val dt: Int, val main: Main, val weather: List<CurrentWeatherDto.Weather>)

    data class Main(val temp: Double)
}
