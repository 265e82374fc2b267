/*
 * Exposes hourly forecast state to the UI by collecting the use case's result flow in the view
 * model scope. Each emitted result replaces the whole state with a fresh HourlyForecastState, so
 * loading, data and error never appear together.
 */
package com.belvator.weatherlauncherandroidapp.presentation.hourly_forecast

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belvator.common.result.Result
import com.belvator.weathercontent.data.dto.HourlyForecastDto
import com.belvator.weathercontent.domain.use_case.hourly_forecast.GetHourlyForecastUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

@HiltViewModel
class HourlyForecastViewModel @Inject constructor(
    private val getHourlyForecastUseCase: GetHourlyForecastUseCase
) : ViewModel() {
    /**
     * Only this class writes the state; the UI reads the read-only view below.
     */
    private val _state = MutableStateFlow(HourlyForecastState())
    val state: StateFlow<HourlyForecastState> = _state.asStateFlow()
    private var hourlyForecastJob: Job? = null

    /**
     * Each call cancels the previous collection, so only the latest request can set the state.
     */
    fun getHourlyForecast(latitude: Double, longitude: Double, units: String) {
        // On the first call the job is null, so nothing is cancelled.
        hourlyForecastJob?.cancel()
        hourlyForecastJob = getHourlyForecastUseCase(
            lat = latitude,
            lon = longitude,
            units = units
        ).onEach { result ->
            when (result) {
                is Result.Success -> {
                    Timber.d("Hourly forecast :: state success")
                    // Building a new state drops the loading flag and any earlier error.
                    _state.value = HourlyForecastState(hourlyWeather = result.data)
                }
                is Result.Loading -> {
                    Timber.d("Hourly forecast :: state loading")
                    // Loading also clears any forecast shown before, not just sets the flag.
                    _state.value = HourlyForecastState(isLoading = true)
                }
                is Result.Error -> {
                    // A null message from the error result falls back to this generic text, so the
                    // error set here is never empty.
                    val errMessage = result.message ?: "An unexpected error occurred"
                    Timber.d("Hourly forecast :: state error $errMessage")
                    _state.value = HourlyForecastState(
                        error = errMessage
                    )
                }
            }
        }.launchIn(viewModelScope)
    }
}
