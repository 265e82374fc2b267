/*
 * Takes a device location and makes it the selected weather location, storing the name "Current"
 * in preferences.
 */
package com.belvator.weatherlauncherandroidapp.presentation.settings

import android.location.Location
import com.belvator.weatherlauncherandroidapp.presentation.current_weather.CurrentWeatherViewModel
import com.belvator.weatherlauncherandroidapp.utils.PreferencesManager

class UseCurrentLocation(
    private val currentViewModel: CurrentWeatherViewModel,
    private val preferencesManager: PreferencesManager
) : Function1<Location, Unit> {
    override fun invoke(location: Location) {
        // Only latitude and longitude are passed, so no place name is given here.
        val current = com.belvator.weathercontent.domain.model.WeatherLocation(
            location.latitude,
            location.longitude
        )
        // Writes the view model's state directly instead of calling setCurrentSelectedLocation, as
        // the tap handler does.
        currentViewModel.currentSelectedLocation.value = current
        preferencesManager.userLocationName = "Current"
    }
}
