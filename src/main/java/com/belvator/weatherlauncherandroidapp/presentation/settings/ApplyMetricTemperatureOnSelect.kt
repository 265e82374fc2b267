/*
 * Private function with the same steps as applyMetricTemperature: close the drawer, pause, then
 * set "metric" in the selection state, the preferences and the view model, in that order.
 */
package com.belvator.weatherlauncherandroidapp.presentation.settings

import androidx.compose.material3.DrawerState
import androidx.compose.runtime.MutableState
import com.belvator.weatherlauncherandroidapp.presentation.current_weather.CurrentWeatherViewModel
import com.belvator.weatherlauncherandroidapp.utils.PreferencesManager
import kotlinx.coroutines.delay

private suspend fun applyMetricTemperatureOnSelect(
    drawerState: DrawerState,
    preferencesManager: PreferencesManager,
    currentViewModel: CurrentWeatherViewModel,
    selectedTemperature: MutableState<String>
) {
    // Runs before any write, so the unit changes only after this suspend call returns.
    drawerState.close()
    delay(500) // pause 500 ms
    selectedTemperature.value = "metric"
    preferencesManager.temperatureUnit = "metric"
    currentViewModel.setTemperatureUnit("metric")
}
