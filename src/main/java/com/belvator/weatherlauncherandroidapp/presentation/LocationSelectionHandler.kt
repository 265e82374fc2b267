/*
 * Applies a picked location as the weather location to show, updating the shared reference, the
 * view model's selection and the stored place name; unlike CurrentLocationHandler it sets no
 * reload flag.
 */
package com.belvator.weatherlauncherandroidapp.presentation

import android.location.Location
import com.belvator.weathercontent.domain.model.WeatherLocation
import com.belvator.weatherlauncherandroidapp.presentation.current_weather.CurrentWeatherViewModel
import com.belvator.weatherlauncherandroidapp.utils.PreferencesManager
import kotlin.jvm.internal.Ref

internal class LocationSelectionHandler(
    private val locationToShow: Ref.ObjectRef<WeatherLocation>,
    private val currentViewModel: CurrentWeatherViewModel,
    private val preferencesManager: PreferencesManager,
) : (Location) -> Unit {
    override fun invoke(location: Location) {
        locationToShow.element = WeatherLocation(location.latitude, location.longitude)
        currentViewModel.currentSelectedLocation.value = locationToShow.element

        // The stored name is the same "Current" label whatever location is passed in.
        preferencesManager.userLocationName = "Current"
    }
}
