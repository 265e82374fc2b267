/*
 * Requests the device's last known location through LocationHelper and hands the result to
 * LocationUpdateHandler. That handler writes the location into the shared locationState and marks
 * the stored location name as "Current".
 */
package com.belvator.weatherlauncherandroidapp

import androidx.compose.runtime.MutableState
import com.belvator.weathercontent.common.LocationHelper
import com.belvator.weathercontent.domain.model.WeatherLocation
import com.belvator.weatherlauncherandroidapp.utils.PreferencesManager

class LocationLookup (
    private val activity: MainActivity,
    private val preferencesManager: PreferencesManager,
    private val locationState: MutableState<WeatherLocation>
) {
    suspend operator fun invoke(
    ) {
        // A fresh helper is built from the activity on each call.
        val locationHelper = LocationHelper(activity)
        locationHelper.getLastKnownLocation(
            onLocationReceived = LocationUpdateHandler(
                preferencesManager = preferencesManager,
                locationState = locationState
            )
        )
    }
}
