/*
 * Turns a device location fix into a WeatherLocation, stores it in a shared Ref holder and in the
 * view model's selected location, and sets the saved location name to "Current".
 */
package com.belvator.weatherlauncherandroidapp.presentation

import android.location.Location

import com.belvator.weathercontent.domain.model.WeatherLocation
import com.belvator.weatherlauncherandroidapp.presentation.current_weather.CurrentWeatherViewModel
import com.belvator.weatherlauncherandroidapp.utils.PreferencesManager

import kotlin.jvm.internal.Ref

class CurrentLocationCallback(
    private val locationToShow: Ref.ObjectRef<WeatherLocation>,
    private val currentViewModel: CurrentWeatherViewModel,
    private val preferencesManager: PreferencesManager
) : (Location) -> Unit {
    override fun invoke(currentLocation: Location) {
        val newLocation = WeatherLocation(
            currentLocation.latitude,
            currentLocation.longitude
        )
        locationToShow.element = newLocation
        // Reading back from the Ref hands the view model the same instance that was just stored.
        currentViewModel.currentSelectedLocation.value = locationToShow.element
        preferencesManager.userLocationName = "Current"
    }
}
