/*
 * Builds the item list of the weather screen's lazy column from the screen state passed in at
 * construction. An instance is itself a function of LazyListScope, so it can be handed to a lazy
 * list as its content. Each call to invoke adds a top bar item, then either a single loading item
 * or the full set of weather and ad items. Which branch runs depends on the coordinates held in
 * locationToShow when invoke runs. Each weather and ad item reads its State values inside its own
 * item lambda, and the item builders receive the same Ref and State references this class holds.
 */
package com.belvator.weatherlauncherandroidapp.presentation

import android.content.Context

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import com.belvator.weathercontent.domain.model.WeatherLocation
import com.belvator.weatherlauncherandroidapp.ads.presentation.keywordblock.KeywordBlock
import com.belvator.weatherlauncherandroidapp.ads.presentation.keywordblock.KeywordBlockAdIndicator
import com.belvator.weatherlauncherandroidapp.ads.presentation.keywordblock.KeywordBlockState
import com.belvator.weatherlauncherandroidapp.ads.presentation.nativead.NativeAdLayout
import com.belvator.weatherlauncherandroidapp.ads.presentation.nativead.NativeAdState
import com.belvator.weatherlauncherandroidapp.presentation.current_weather.CurrentWeatherDetails
import com.belvator.weatherlauncherandroidapp.presentation.current_weather.CurrentWeatherItem
import com.belvator.weatherlauncherandroidapp.presentation.current_weather.CurrentWeatherState
import com.belvator.weatherlauncherandroidapp.presentation.current_weather.CurrentWeatherViewModel
import com.belvator.weatherlauncherandroidapp.presentation.current_weather.LoadingItem
import com.belvator.weatherlauncherandroidapp.presentation.current_weather.LocationSettingsItem
import com.belvator.weatherlauncherandroidapp.presentation.daily_forecast.DailyForecastItem
import com.belvator.weatherlauncherandroidapp.presentation.daily_forecast.DailyForecastState
import com.belvator.weatherlauncherandroidapp.presentation.hourly_forecast.HourlyForecastItem
import com.belvator.weatherlauncherandroidapp.presentation.hourly_forecast.HourlyForecastState
import com.belvator.weatherlauncherandroidapp.utils.PreferencesManager

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope

import timber.log.Timber

/**
 * The constructor values are only read here and handed on to the item builders or used in item
 * conditions; nothing in this class reassigns them.
 */
internal class WeatherContentScreenLazyColumnContent(
    private val locationToShow: Ref.ObjectRef<WeatherLocation>,
    private val preferencesManager: PreferencesManager,
    private val scope: CoroutineScope,
    private val drawerState: DrawerState,
    private val context: Context,
    private val navController: NavController,
    private val currentViewModel: CurrentWeatherViewModel,
    private val currentWeatherState: State<CurrentWeatherState>,
    private val dailyForecastState: State<DailyForecastState>,
    private val cityToShow: Ref.ObjectRef<String>,
    private val hourlyForecastState: State<HourlyForecastState>,
    private val keywordBlockState: State<KeywordBlockState>,
    private val nativeAdState: State<NativeAdState>
) : (LazyListScope) -> Unit {
    /**
     * Items are added in a fixed order: top bar, current weather, location settings, hourly,
     * keyword ad, daily, native ad, details.
     */
    override fun invoke(lazyListScope: LazyListScope) {
        // The top bar is added before the location check, so it appears in both the loading and
        // the loaded layout.
        lazyListScope.item {
            TopBarItem(
                preferencesManager = preferencesManager,
                scope = scope,
                drawerState = drawerState,
                context = context,
                navController = navController,
            )(this)
        }
        // A location counts as unset only when both coordinates are exactly 0.0. For example,
        // latitude 0.0 with longitude 12.5 still takes the else branch. When both are 0.0, the
        // loading item is the only item after the top bar.
        if (locationToShow.element.latitude == 0.0 && locationToShow.element.longitude == 0.0) {
            lazyListScope.item {
                LoadingItem(
                    locationToShow = locationToShow,
                    currentViewModel = currentViewModel,
                    preferencesManager = preferencesManager,
                )(this)
            }
        } else {
            lazyListScope.item {
                // Receives both the current and the daily state plus cityToShow, so it can render
                // before either forecast has arrived.
                CurrentWeatherItem(
                    currentWeatherState = currentWeatherState,
                    dailyForecastState = dailyForecastState,
                    preferencesManager = preferencesManager,
                    cityToShow = cityToShow,
                    scope = scope,
                    drawerState = drawerState,
                    context = context,
                )(this)
            }
            lazyListScope.item {
                // Gets the same three values as LoadingItem, including the shared locationToShow
                // reference.
                LocationSettingsItem(
                    locationToShow = locationToShow,
                    currentViewModel = currentViewModel,
                    preferencesManager = preferencesManager,
                )(this)
            }
            lazyListScope.item {
                // With the name "Current", no stored location and no approximate city, a 16dp
                // spacer stands in for the hourly list. Otherwise the list shows only once hourly
                // data is non-null, and until then the item draws nothing.
                if (preferencesManager.userLocationName == "Current" &&
                    !preferencesManager.hasLocation && preferencesManager.approximateUserLocation.city == null
                ) Spacer(
                    modifier = Modifier.height(16.dp)
                )
                else if (hourlyForecastState.value.hourlyWeather != null) {
                    Timber.d(message = "Hourly weather :: state success")
                    val hourlyForecasts = hourlyForecastState.value.hourlyWeather!!
                    HourlyForecastItem(hourlyForecasts = hourlyForecasts)
                }
            }
            lazyListScope.item {
                // Ads are gated on the setting, a loaded keyword block and loaded current weather,
                // so this ad never shows before the current weather does.
                if (preferencesManager.showAds
                    && keywordBlockState.value.keywordBlock != null
                    && currentWeatherState.value.currentWeather != null
                ) {
                    // The indicator is emitted directly above the keyword block, in the same item.
                    KeywordBlockAdIndicator()
                    val keywordBlock = keywordBlockState.value.keywordBlock!!
                    KeywordBlock(keywordBlock = keywordBlock)
                }
            }
            lazyListScope.item {
                // Same placeholder condition as the hourly item, giving the same 16dp gap when
                // there is no usable location.
                if (preferencesManager.userLocationName == "Current" &&
                    !preferencesManager.hasLocation && preferencesManager.approximateUserLocation.city == null
                ) {
                    Spacer(
                        modifier = Modifier.height(16.dp)
                    )
                } else if (dailyForecastState.value.dailyWeather != null) {
                    Timber.d(message = "Daily weather :: state success")
                    val dailyForecasts = dailyForecastState.value.dailyWeather!!
                    DailyForecastItem(dailyForecasts = dailyForecasts)
                }
            }
            lazyListScope.item {
                // Uses the same gating as the keyword block but adds no indicator.
                if (preferencesManager.showAds
                    && nativeAdState.value.nativeAd != null
                    && currentWeatherState.value.currentWeather != null
                ) {
                    val nativeAd = nativeAdState.value.nativeAd!!
                    NativeAdLayout(nativeAd = nativeAd)
                }
            }
            lazyListScope.item {
                // Negates the placeholder condition and also needs both current and daily data,
                // because CurrentWeatherDetails takes both.
                if (!(preferencesManager.userLocationName == "Current" &&
                    !preferencesManager.hasLocation && preferencesManager.approximateUserLocation.city == null) &&
                    currentWeatherState.value.currentWeather != null &&
                    dailyForecastState.value.dailyWeather != null
                ) {
                    Timber.d(message = "Current weather :: state success")
                    val currentWeather = currentWeatherState.value.currentWeather!!
                    // The daily state's value is passed as the details' dailyForecastDto argument.
                    val oneCallWeather = dailyForecastState.value.dailyWeather!!
                    CurrentWeatherDetails(
                        currentWeatherDto = currentWeather,
                        dailyForecastDto = oneCallWeather,
                        preferencesManager = preferencesManager
                    )
                }
            }
        }
    }
}
