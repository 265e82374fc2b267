/*
 * Handles a device Location delivered after a permission request. It converts the coordinates to a
 * WeatherLocation, shows and saves "Current" as the location name, puts the location into the view
 * model's state, and records that a location is now available.
 */
package com.belvator.weatherlauncherandroidapp.presentation.settings

import android.location.Location
import androidx.compose.runtime.MutableState
import com.belvator.weathercontent.domain.model.WeatherLocation
import com.belvator.weatherlauncherandroidapp.presentation.current_weather.CurrentWeatherViewModel
import com.belvator.weatherlauncherandroidapp.utils.PreferencesManager

class PermissionsActivityResultCallback(
    private val currentViewModel: CurrentWeatherViewModel,
    private val preferencesManager: PreferencesManager,
    private val selectedLocation: MutableState<String>
) : (Location) -> Unit {
    /**
     * Same as LocationActivityResultCallback, but also sets hasLocation.
     */
    override fun invoke(currentLocation: Location) {
        val location = WeatherLocation(
            currentLocation.latitude,
            currentLocation.longitude
        )
        // "Current" is a fixed label, and no place name is derived from the coordinates.
        selectedLocation.value = "Current"
        currentViewModel.currentSelectedLocation.value = location
        preferencesManager.userLocationName = "Current"
        preferencesManager.hasLocation = true
    }
}
