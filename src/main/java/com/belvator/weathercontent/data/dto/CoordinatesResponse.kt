/*
 * Wraps a coordinates reply as a plain list of resource sets, without SerializedName annotations.
 */
package com.belvator.weathercontent.data.dto

data class CoordinatesResponse(
    val resourceSets: List<ResourceSet>,
)
