/*
 * Closes the navigation drawer, waits half a second, then writes the unit "imperial" to the UI
 * state, the stored preference and the view model, in that order.
 */
package com.belvator.weatherlauncherandroidapp.presentation.settings

import androidx.compose.material3.DrawerState
import androidx.compose.runtime.MutableState
import com.belvator.weatherlauncherandroidapp.presentation.current_weather.CurrentWeatherViewModel
import com.belvator.weatherlauncherandroidapp.utils.PreferencesManager
import kotlinx.coroutines.delay

suspend fun applyImperialTemperature(
    drawerState: DrawerState,
    preferencesManager: PreferencesManager,
    currentViewModel: CurrentWeatherViewModel,
    selectedTemperature: MutableState<String>
) {
    drawerState.close()
    // Starts only once close() resumes after the drawer has closed, so the three writes below come
    // 500 ms later.
    delay(500)
    selectedTemperature.value = "imperial"
    preferencesManager.temperatureUnit = "imperial"
    currentViewModel.setTemperatureUnit("imperial")
}
