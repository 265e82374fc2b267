/*
 * Mutable location whose defaults are zero coordinates named Current.
 */
package com.belvator.weathercontent.domain.model

data class WeatherLocation (
    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
    var placeName: String = "Current"
)
