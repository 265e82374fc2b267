/*
 * Keeps current-weather screen state as a read-only StateFlow fed by the weather use case, plus
 * Compose states for temperature unit, selected location and permission flag. getCurrentWeather
 * turns each Result into a brand-new state, so no fields carry over between Loading, Success and
 * Error. setCurrentSelectedLocation only marks the state loading and starts no request itself.
 */
package com.belvator.weatherlauncherandroidapp.presentation.current_weather

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.belvator.common.result.Result
import com.belvator.weathercontent.domain.model.WeatherLocation
import com.belvator.weathercontent.domain.use_case.current_weather.GetCurrentWeatherUseCase

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import timber.log.Timber

@HiltViewModel
class CurrentWeatherViewModel @Inject constructor(
    private val getCurrentWeatherUseCase: GetCurrentWeatherUseCase
) : ViewModel() {

    /**
     * Only this class writes the mutable flow; observers get the read-only view on the next line.
     */
    private val _state = MutableStateFlow(CurrentWeatherState())
    val state = _state.asStateFlow()

    var temperatureUnit: MutableState<String> = mutableStateOf("imperial")
    var currentSelectedLocation: MutableState<WeatherLocation> = mutableStateOf(WeatherLocation())
    var isLocationPermissionGranted: MutableState<Boolean> = mutableStateOf(false)
    private var currentWeatherJob: Job? = null

    fun setCurrentSelectedLocation(location: WeatherLocation) {
        // Replacing the state drops any earlier weather data, so the screen shows loading until a
        // new result arrives.
        _state.value = CurrentWeatherState(isLoading = true)
        currentSelectedLocation.value = location
    }

    fun setTemperatureUnit(unit: String) {
        temperatureUnit.value = unit
    }

    fun setLocationPermissionsGranted(flag: Boolean) {
        isLocationPermissionGranted.value = flag
    }

    fun getCurrentWeather(latitude: Double, longitude: Double, units: String) {
        // Each call cancels the previous collection, so only the latest request can set the
        // state.
        currentWeatherJob?.cancel()
        // launchIn ties the collection to viewModelScope, so it also stops when the view model is
        // cleared.
        currentWeatherJob = getCurrentWeatherUseCase(latitude, longitude, units).onEach { result ->
            when (result) {
                is Result.Success -> {
                    Timber.d("Current weather :: state success")
                    _state.value = CurrentWeatherState(
                        currentWeather = result.data,
                        isLoading = false
                    )
                }

                is Result.Loading -> {
                    Timber.d("Current weather :: state loading")
                    _state.value = CurrentWeatherState(isLoading = true)
                }

                is Result.Error -> {
                    // A null message falls back to fixed text; isLoading and currentWeather keep
                    // their defaults, false and null.
                    val message = result.message ?: "An unexpected error occurred"
                    Timber.d("Current weather :: state error $message")
                    _state.value = CurrentWeatherState(
                        error = message
                    )
                }

                else -> {
                    // Catches any other Result subtype, so every emission still replaces the
                    // state.
                    _state.value = CurrentWeatherState(error = "unknown")
                }
            }
        }.launchIn(viewModelScope)
    }
}
