/*
 * Exposes a WeatherApi instance received through injected constructor as a read-only property.
 */
package app.weather

import javax.inject.Inject
import com.belvator.weathercontent.data.remote.WeatherApi

class WeatherApiHolder @Inject constructor(
    val weatherApi: WeatherApi
)
