/*
 * Describes the JSON shape of an auto-suggest reply for Gson, which fills each nested class from
 * its SerializedName key. The nesting runs from the outside in: resource sets hold resources,
 * resources hold suggested values, and each value carries an optional name and an address.
 */
package com.belvator.weathercontent.data.dto

import com.google.gson.annotations.SerializedName

data class AutoSuggestLocationResponse(
    @field:SerializedName("resourceSets")
    val resourceSets: List<ResourceSet>
) {
    /**
     * One result set; its resources list may hold several entries, each with its own suggestions.
     */
    data class ResourceSet(
        @field:SerializedName("resources")
        val resources: List<Resource>
    ) {
        data class Resource(
            @field:SerializedName("value")
            val value: List<Value>
        ) {
            /**
             * The name is nullable, so callers must handle a suggestion that has only an address.
             */
            data class Value(
                @field:SerializedName("name")
                val name: String?,
                @field:SerializedName("address")
                val address: Address
            ) {
                data class Address(
                    @field:SerializedName("countryRegion")
                    val countryRegion: String,
                    @field:SerializedName("locality")
                    val locality: String,
                    @field:SerializedName("adminDistrict")
                    val adminDistrict: String,
                    @SerializedName("adminDistrict2") private val _adminDistrict2: String?,
                    @field:SerializedName("formattedAddress")
                    val formattedAddress: String
                ) {
                    // Falls back to adminDistrict when the response has no adminDistrict2
                    val adminDistrict2: String
                        get() = _adminDistrict2 ?: adminDistrict
                }
            }
        }
    }
}
