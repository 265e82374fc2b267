/*
 * Converts a platform Location into a WeatherLocation that keeps only latitude and longitude. It
 * publishes that value through a Compose MutableState and records "Current" as the user's location
 * name in preferences.
 */
package com.belvator.weatherlauncherandroidapp

import android.location.Location
import androidx.compose.runtime.MutableState
import com.belvator.weathercontent.domain.model.WeatherLocation
import com.belvator.weatherlauncherandroidapp.utils.PreferencesManager

class LocationUpdateHandler (
    private val preferencesManager: PreferencesManager,
    private val locationState: MutableState<WeatherLocation>
) : (Location) -> Unit {
    override operator fun invoke( // Called with the last known location
        location: Location
    ) {
        // Assigning the state value notifies any composable reading locationState. The preference
        // is written afterwards.
        updateLocationState(
            locationState = locationState,
            location = WeatherLocation(
                latitude = location.latitude,
                longitude = location.longitude
            )
        )
        // Mark name as "Current" in preferences
        preferencesManager.userLocationName = "Current"
    }
}

private fun updateLocationState(locationState: MutableState<WeatherLocation>, location: WeatherLocation) {
    locationState.value = location
}
