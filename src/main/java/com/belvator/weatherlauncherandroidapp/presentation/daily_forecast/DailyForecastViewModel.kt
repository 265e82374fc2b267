/*
 * Turns the daily forecast use case's flow of Result values into one observable screen state. Each
 * call to getDailyForecast collects that flow and replaces the whole state with a new
 * DailyForecastState that sets one field: data, loading or error. Observers read state, a
 * read-only view of the private mutable flow.
 */
package com.belvator.weatherlauncherandroidapp.presentation.daily_forecast

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belvator.common.result.Result
import com.belvator.weathercontent.data.dto.DailyForecastDto
import com.belvator.weathercontent.domain.use_case.daily_forecast.GetDailyForecastUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

@HiltViewModel
class DailyForecastViewModel @Inject constructor(
    private val getDailyForecastUseCase: GetDailyForecastUseCase
) : ViewModel() {

    /**
     * Holds a default DailyForecastState until the first result arrives.
     */
    private val _state = MutableStateFlow(DailyForecastState())
    val state = _state.asStateFlow()
    /**
     * Keeps the running collection so that the next request can cancel it.
     */
    private var dailyForecastJob: Job? = null

    fun getDailyForecast(latitude: Double, longitude: Double, units: String) {
        // Each call cancels the earlier collection, so only the latest request can set the
        // state. Collection stops when the ViewModel is cleared.
        dailyForecastJob?.cancel()
        dailyForecastJob = getDailyForecastUseCase(latitude, longitude, units).onEach { result ->
            when (result) {
                is Result.Success -> {
                    Timber.d("Daily forecast :: state success")
                    // The new object replaces the whole state, so it drops any earlier loading
                    // flag or error message.
                    _state.value = DailyForecastState(
                        dailyWeather = result.data,
                    )
                }
                is Result.Loading -> {
                    Timber.d("Daily forecast :: state loading")
                    _state.value = DailyForecastState(
                        isLoading = true
                    )
                }
                is Result.Error -> {
                    // A null message falls back to the same fixed text in both the log and the
                    // state.
                    Timber.d("Daily forecast :: state error ${result.message ?: "An unexpected error occurred"}")
                    _state.value = DailyForecastState(
                        error = result.message ?: "An unexpected error occurred"
                    )
                }
            }
        }.launchIn(viewModelScope)
    }
}
