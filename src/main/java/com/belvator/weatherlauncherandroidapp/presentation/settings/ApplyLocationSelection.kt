/*
 * Applies a location chosen in the drawer. It closes the drawer, marks that a location exists and
 * shows the place name at once, then after 500 ms logs an analytics event, saves the name and
 * hands the location to the view model.
 */
package com.belvator.weatherlauncherandroidapp.presentation.settings

import android.content.Context
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.MutableState
import com.belvator.weathercontent.domain.model.WeatherLocation
import com.belvator.weatherlauncherandroidapp.common.EventTracker
import com.belvator.weatherlauncherandroidapp.presentation.current_weather.CurrentWeatherViewModel
import com.belvator.weatherlauncherandroidapp.utils.PreferencesManager
import kotlinx.coroutines.delay

suspend fun applyLocationSelection(
    drawerState: DrawerState,
    preferencesManager: PreferencesManager,
    location: WeatherLocation,
    context: Context,
    currentViewModel: CurrentWeatherViewModel,
    selectedLocation: MutableState<String>
) {
    drawerState.close()
    preferencesManager.hasLocation = true
    selectedLocation.value = location.placeName
    delay(500)
    // The event name is fixed, and the chosen location is not passed to the tracker.
    EventTracker.trackEvent(context, "menu_location_selection_changed")
    preferencesManager.userLocationName = location.placeName
    currentViewModel.setCurrentSelectedLocation(location)
}
