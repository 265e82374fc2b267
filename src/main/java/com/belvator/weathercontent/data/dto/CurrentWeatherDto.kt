package com.belvator.weathercontent.data.dto

/**
 * The current weather of a place as the weather endpoint returns it; sunrise and sunset are epoch
 * seconds, visibility is in metres.
 */
data class CurrentWeatherDto(
    val name: String,
    val main: Main,
    val weather: List<Weather>,
    val wind: Wind,
    val visibility: Int,
    val sys: Sys
) {
    /**
     * Temperatures stay as Double here and are rounded to whole degrees only where they are
     * displayed.
     */
    data class Main(val temp: Double, val feels_like: Double, val humidity: Int)

    /**
     * An icon code such as 01d or 10n, and its description.
     */
    data class Weather(val icon: String, val description: String)

    data class Wind(val speed: Double)

    /**
     * Int holds epoch seconds only up to 2,147,483,647.
     */
    data class Sys(val sunrise: Int, val sunset: Int)
}
