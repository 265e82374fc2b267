/*
 * Builds a WeatherLocation from a device location's coordinates, sets it directly on the view
 * model's selected-location state and stores "Current" as the user's location name.
 */
package com.belvator.weatherlauncherandroidapp.presentation.settings

import android.location.Location
import com.belvator.weathercontent.domain.model.WeatherLocation
import com.belvator.weatherlauncherandroidapp.presentation.current_weather.CurrentWeatherViewModel
import com.belvator.weatherlauncherandroidapp.utils.PreferencesManager

class UseCurrentLocationAlt(
    private val currentViewModel: CurrentWeatherViewModel,
    private val preferencesManager: PreferencesManager
) : Function1<Location, Unit> {
    override fun invoke(location: Location) {
        val current = WeatherLocation(location.latitude, location.longitude)
        currentViewModel.currentSelectedLocation.value = current
        // The name is a fixed label, not derived from the coordinates.
        preferencesManager.userLocationName = "Current"
    }
}
