/*
 * Holds an approximate location as plain values; only city is nullable and can be reassigned.
 */
package com.belvator.weathercontent.data.dto

data class ApproximateLocationDto(
    val countryIso: String,
    val countryName: String,
    val stateName: String,
    val stateIso: String,
    var city: String?,
    val zipcode: String,
    val isp: String,
    val latitude: String,
    val longitude: String
)
