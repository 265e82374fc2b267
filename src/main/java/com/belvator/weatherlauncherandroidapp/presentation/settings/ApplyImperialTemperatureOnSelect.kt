/*
 * Runs the same steps as applyImperialTemperature: it suspends while the drawer closes, waits 500
 * ms, then sets "imperial" on the selected-unit UI state, the persisted preference and the view
 * model.
 */
package com.belvator.weatherlauncherandroidapp.presentation.settings

import androidx.compose.material3.DrawerState
import androidx.compose.runtime.MutableState
import com.belvator.weatherlauncherandroidapp.presentation.current_weather.CurrentWeatherViewModel
import com.belvator.weatherlauncherandroidapp.utils.PreferencesManager
import kotlinx.coroutines.delay

suspend fun applyImperialTemperatureOnSelect(
    drawerState: DrawerState,
    preferencesManager: PreferencesManager,
    currentViewModel: CurrentWeatherViewModel,
    selectedTemperature: MutableState<String>
) {
    drawerState.close()
    delay(500)
    // The same literal goes to all three targets, so they always agree on the unit.
    selectedTemperature.value = "imperial"
    preferencesManager.temperatureUnit = "imperial"
    currentViewModel.setTemperatureUnit("imperial")
}
