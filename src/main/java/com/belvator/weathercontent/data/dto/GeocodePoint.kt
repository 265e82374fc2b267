package com.belvator.weathercontent.data.dto

/**
 * Coordinates of one geocoded match, read as [latitude, longitude].
 */
data class GeocodePoint(
    val coordinates: List<Double>
)
