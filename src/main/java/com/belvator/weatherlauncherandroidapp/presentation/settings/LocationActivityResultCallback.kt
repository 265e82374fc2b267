/*
 * Turns a device Location into the current selection. It builds a WeatherLocation from the
 * latitude and longitude, labels the choice "Current" in both the UI state and the preferences,
 * and writes the location into the view model's state.
 */
package com.belvator.weatherlauncherandroidapp.presentation.settings

import android.location.Location
import androidx.compose.runtime.MutableState
import com.belvator.weathercontent.domain.model.WeatherLocation
import com.belvator.weatherlauncherandroidapp.presentation.current_weather.CurrentWeatherViewModel
import com.belvator.weatherlauncherandroidapp.utils.PreferencesManager

class LocationActivityResultCallback(
    private val currentViewModel: CurrentWeatherViewModel,
    private val preferencesManager: PreferencesManager,
    private val selectedLocation: MutableState<String>
) : (Location) -> Unit {
    override fun invoke(currentLocation: Location) {
        val location = WeatherLocation(
            currentLocation.latitude,
            currentLocation.longitude
        );
        selectedLocation.value = "Current"
        // Assigns the view model's state value directly instead of calling
        // setCurrentSelectedLocation.
        currentViewModel.currentSelectedLocation.value = location
        preferencesManager.userLocationName = "Current"
    }
}
