/*
 * Declares Retrofit endpoints for current, daily and hourly weather, each queried by latitude,
 * longitude and a unit string, plus one taking no parameters that returns an approximate location.
 */
package com.belvator.weathercontent.data.remote

import com.belvator.weathercontent.data.dto.ApproximateLocationDto
import com.belvator.weathercontent.data.dto.CurrentWeatherDto
import com.belvator.weathercontent.data.dto.DailyForecastDto
import com.belvator.weathercontent.data.dto.HourlyForecastDto
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface WeatherApi {
    @GET("weather")
    suspend fun getCurrentWeather(
        @Query("latitude") lat: Double,
        @Query("longitude") lon: Double,
        @Query("unit") units: String
    ): CurrentWeatherDto

    /**
     * Unlike the suspend calls here, this returns a Call the caller must execute or enqueue.
     */
    @GET("weather/location")
    fun getApproximateLocation(): Call<ApproximateLocationDto>

    @GET("daily")
    suspend fun getDailyWeather(
        @Query("latitude") lat: Double,
        @Query("longitude") lon: Double,
        @Query("unit") units: String
    ): DailyForecastDto

    /**
     * Hourly data comes from the forecast path.
     */
    @GET("forecast")
    suspend fun getHourlyWeather(
        @Query("latitude") lat: Double,
        @Query("longitude") lon: Double,
        @Query("unit") units: String
    ): HourlyForecastDto
}
