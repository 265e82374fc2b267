/*
 * Applies a device location reading as the weather location to show: it updates the shared
 * reference, the view model's selection and the saved place name, then raises the reload flag
 * last.
 */
package com.belvator.weatherlauncherandroidapp.presentation

import android.location.Location
import androidx.compose.runtime.MutableState
import com.belvator.weathercontent.domain.model.WeatherLocation
import com.belvator.weatherlauncherandroidapp.presentation.current_weather.CurrentWeatherViewModel
import com.belvator.weatherlauncherandroidapp.utils.PreferencesManager
import kotlin.jvm.internal.Ref

internal class CurrentLocationHandler(
    private val locationToShow: Ref.ObjectRef<WeatherLocation>,
    private val currentViewModel: CurrentWeatherViewModel,
    private val preferencesManager: PreferencesManager,
    private val shouldReloadWeather: MutableState<Boolean>,
) : (Location) -> Unit {
    override fun invoke(location: Location) {
        // The shared holder is set first, so the view model receives the same WeatherLocation
        // instance that the holder now points to.
        locationToShow.element = WeatherLocation(location.latitude, location.longitude)
        currentViewModel.currentSelectedLocation.value = locationToShow.element

        preferencesManager.userLocationName = "Current"

        shouldReloadWeather.value = true
    }
}
