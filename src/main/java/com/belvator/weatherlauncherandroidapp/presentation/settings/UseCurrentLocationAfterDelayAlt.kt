/*
 * Closes the drawer, waits 500 ms, then asks a new LocationHelper for the last known location,
 * passing a UseCurrentLocationAlt callback that selects it.
 */
package com.belvator.weatherlauncherandroidapp.presentation.settings

import android.content.Context
import androidx.compose.material3.DrawerState
import com.belvator.weathercontent.common.LocationHelper
import com.belvator.weatherlauncherandroidapp.presentation.current_weather.CurrentWeatherViewModel
import com.belvator.weatherlauncherandroidapp.utils.PreferencesManager
import kotlinx.coroutines.delay

private suspend fun useCurrentLocationAfterDelayAlt(
    drawerState: DrawerState,
    context: Context,
    currentViewModel: CurrentWeatherViewModel,
    preferencesManager: PreferencesManager
) {
    // close() suspends while the drawer animates shut, so the 500 ms delay counts from after that.
    drawerState.close()
    delay(500)
    val locationHelper = LocationHelper(context)
    locationHelper.getLastKnownLocation(
        UseCurrentLocationAlt(currentViewModel, preferencesManager)
    )
}
