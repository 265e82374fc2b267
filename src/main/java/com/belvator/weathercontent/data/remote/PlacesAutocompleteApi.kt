/*
 * Declares two Retrofit endpoints: one suggests locations from typed text, and the other turns a
 * country, region and locality into coordinates.
 */
package com.belvator.weathercontent.data.remote

import com.belvator.weathercontent.data.dto.AutoSuggestLocationResponse
import com.belvator.weathercontent.data.dto.CoordinatesResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface PlacesAutocompleteApi {
    /**
     * Returns a Call rather than suspending, so the caller must execute or enqueue it.
     */
    @GET("weather/AutoSuggestLocation")
    fun autoSuggestLocation(
        @Query("query") locality: String
    ): Call<AutoSuggestLocationResponse>

    @GET("weather/LocationCoordinates")
    suspend fun getLocationCoordinates(
        @Query("countryRegion") country: String,
        @Query("admindistrict") region: String,
        @Query("addressline") locality: String
    ): CoordinatesResponse
}
