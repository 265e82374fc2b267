/*
 * Pairs one point with its list of geocode points for a resource.
 */
package com.belvator.weathercontent.data.dto

data class Resource(
    val point: Point,
    val geocodePoints: List<GeocodePoint>
)
