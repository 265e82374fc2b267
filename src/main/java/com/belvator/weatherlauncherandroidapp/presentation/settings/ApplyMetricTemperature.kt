/*
 * Suspends until the drawer closes and half a second passes, then switches the temperature unit to
 * "metric" in three places.
 */
package com.belvator.weatherlauncherandroidapp.presentation.settings

import androidx.compose.material3.DrawerState
import androidx.compose.runtime.MutableState
import com.belvator.weatherlauncherandroidapp.presentation.current_weather.CurrentWeatherViewModel
import com.belvator.weatherlauncherandroidapp.utils.PreferencesManager
import kotlinx.coroutines.delay

suspend fun applyMetricTemperature(
    drawerState: DrawerState,
    preferencesManager: PreferencesManager,
    currentViewModel: CurrentWeatherViewModel,
    selectedTemperature: MutableState<String>
) {
    drawerState.close()
    delay(500)
    // The same string goes to the UI state, the stored preference and the view model, so all three
    // agree.
    selectedTemperature.value = "metric"
    preferencesManager.temperatureUnit = "metric"
    currentViewModel.setTemperatureUnit("metric")
}
