/*
 * Handles a tap on one saved location, and the shared delete-mode flag decides what happens.
 * Normally it selects the location: the drawer closes and the shown name updates at once, and the
 * stored name and view model follow 500 ms later. In delete mode it removes the location instead.
 */
package com.belvator.weatherlauncherandroidapp.presentation.settings

import android.content.Context
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import com.belvator.weathercontent.domain.model.WeatherLocation
import com.belvator.weatherlauncherandroidapp.common.EventTracker
import com.belvator.weatherlauncherandroidapp.presentation.current_weather.CurrentWeatherViewModel
import com.belvator.weatherlauncherandroidapp.utils.PreferencesManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

private class LocationItemTapAction(
    private val isDeleteMode: MutableState<Boolean>,
    private val drawerState: DrawerState,
    private val currentViewModel: CurrentWeatherViewModel,
    private val preferencesManager: PreferencesManager,
    private val scope: CoroutineScope,
    private val context: Context,
    private val selectedLocation: MutableState<String>,
    private val location: WeatherLocation,
    private val locations: MutableState<List<WeatherLocation>>
) : (Offset) -> Unit {
    /**
     * The tap offset is ignored; only the location captured at construction matters.
     */
    override fun invoke(offSet: Offset) {
        if (!isDeleteMode.value) {
            EventTracker.trackEvent(context, "menu_location_selection_changed")
            // Selection runs in a coroutine because close() and delay suspend; delete mode is not
            // re-checked once it starts.
            scope.launch {
                drawerState.close()
                preferencesManager.hasLocation = true
                selectedLocation.value = location.placeName
                // selectedLocation changes before this 500 ms pause, but the stored name and the
                // view model change only after it.
                delay(500)
                preferencesManager.userLocationName = location.placeName
                currentViewModel.setCurrentSelectedLocation(location)
            }
        } else {
            EventTracker.trackEvent(context, "delete_location_click")
            preferencesManager.deleteLocation(location)
            // The list state is reloaded from preferences rather than edited locally, so it shows
            // whatever deleteLocation left stored.
            locations.value = preferencesManager.userLocations
        }
    }
}
