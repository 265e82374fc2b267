/*
 * Holds a point's coordinates as a plain list of Double values.
 */
package com.belvator.weathercontent.data.dto

data class Point(
    val coordinates: List<Double>
)
