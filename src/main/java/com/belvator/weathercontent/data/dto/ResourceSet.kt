/*
 * Wraps a list of resources, each carrying a point and geocode points.
 */
package com.belvator.weathercontent.data.dto

data class ResourceSet(
    val resources: List<Resource>
)
