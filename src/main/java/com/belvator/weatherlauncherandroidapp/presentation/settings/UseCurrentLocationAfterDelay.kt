package com.belvator.weatherlauncherandroidapp.presentation.settings

import android.content.Context
import androidx.compose.material3.DrawerState
import com.belvator.weathercontent.common.LocationHelper
import com.belvator.weatherlauncherandroidapp.presentation.current_weather.CurrentWeatherViewModel
import com.belvator.weatherlauncherandroidapp.utils.PreferencesManager
import kotlinx.coroutines.delay

/**
 * Closes the drawer, waits 500 ms, then asks for the last known location.
 */
suspend fun useCurrentLocationAfterDelay(
    drawerState: DrawerState,
    context: Context,
    currentViewModel: CurrentWeatherViewModel,
    preferencesManager: PreferencesManager
) {
    drawerState.close()
    // The lookup starts only after this pause following the drawer call.
    delay(500)
    val locationHelper = LocationHelper(context)
    // Without a last known location the callback gets the approximate location.
    locationHelper.getLastKnownLocation(
        UseCurrentLocation(currentViewModel, preferencesManager)
    )
}
