/*
 * Renders the current-weather row of a lazy list from two observed states and saved preferences,
 * and draws nothing until current weather, daily forecast and a saved location name are all
 * present. A saved name of "Current" selects device-location mode. In that mode, with neither an
 * approximate city nor a stored location, it shows a blank overview whose menu icon toggles the
 * navigation drawer; otherwise it shows a full overview titled from the weather response. Any
 * other saved name is used directly as the title.
 */
package com.belvator.weatherlauncherandroidapp.presentation.current_weather

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.belvator.weatherlauncherandroidapp.common.EventTracker
import com.belvator.weatherlauncherandroidapp.presentation.current_weather.CurrentWeatherOverviewItem
import com.belvator.weatherlauncherandroidapp.presentation.current_weather.CurrentWeatherOverviewItemBlank
import com.belvator.weatherlauncherandroidapp.presentation.current_weather.CurrentWeatherState
import com.belvator.weatherlauncherandroidapp.presentation.daily_forecast.DailyForecastState
import com.belvator.weatherlauncherandroidapp.utils.PreferencesManager
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

class CurrentWeatherItem constructor(
    private val currentWeatherState: State<CurrentWeatherState>,
    private val dailyForecastState: State<DailyForecastState>,
    private val preferencesManager: PreferencesManager,
    private val cityToShow: Ref.ObjectRef<String>,
    private val scope: CoroutineScope,
    private val drawerState: DrawerState,
    private val context: Context
){

    /**
     * Reading each State.value here subscribes this composition to it, so the row redraws when
     * either weather state changes.
     */
    @Composable
    operator fun invoke(
        item: LazyItemScope){
        // Each missing piece leaves the row empty, and no loading or error view is emitted here.
        if (currentWeatherState.value.currentWeather != null ) {
            if (dailyForecastState.value.dailyWeather != null ) {
                if (preferencesManager.userLocationName != null) {
                    Timber.d( "Current weather :: state success " + cityToShow.element)
                    if (preferencesManager.userLocationName == "Current") {
                        // Both conditions must hold: a null approximate city with hasLocation true
                        // still shows the full overview.
                        if ((preferencesManager.approximateUserLocation.city == null) && (!preferencesManager.hasLocation)) {
                            CurrentWeatherOverviewItemBlank(
                                onNavigationIconClick = {
                                    scope.launch {
                                        // Any drawer value other than Closed counts as open, so a
                                        // tap closes it. Otherwise the tap opens it and logs two
                                        // events, which are sent only on opening.
                                        if (drawerState.currentValue != DrawerValue.Closed) {
                                            drawerState.close()
                                        } else {
                                            drawerState.open()
                                            EventTracker.trackEvent(
                                                context,
                                                "mainview_no_location_menu_click"
                                            )
                                            EventTracker.trackEvent(
                                                context,
                                                "menu_impression"
                                            )
                                        }
                                    }
                                }
                            )
                        } else {
                            // In device-location mode the title comes from the weather response
                            // name rather than from the saved label.
                            CurrentWeatherOverviewItem(
                                currentWeather = currentWeatherState.value.currentWeather!!,
                                dailyForecast = dailyForecastState.value.dailyWeather!!,
                                city = currentWeatherState.value.currentWeather!!.name,
                                preferencesManager,
                            )
                        }
                    } else {

                        // Here the saved label itself is the title, and the !! calls rest on the
                        // null checks above.
                        CurrentWeatherOverviewItem(
                            currentWeather = currentWeatherState.value.currentWeather!!,
                            dailyForecast = dailyForecastState.value.dailyWeather!!,
                            city = preferencesManager.userLocationName!!,
                            preferencesManager
                        )
                    }
                }
            }
        }
    }
}
