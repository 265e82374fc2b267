/*
 * Shows the weather for one location inside a modal drawer, or an error panel with retry buttons
 * when the current-weather fetch has failed. A lifecycle observer receives three flags, and each
 * flag drives its own effect: one reloads the weather, one logs the main-view impression, one
 * requests the keyword block and the native ad. The location is the view model's selection unless
 * that is at latitude and longitude 0.0, in which case the route's location is used. fetchWeather
 * reads the location from a shared box, so the effect and the retry buttons all fetch the same
 * place, and it fetches current, hourly and daily weather together in the stored unit.
 */
package com.belvator.weatherlauncherandroidapp.presentation

import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavController
import com.belvator.weathercontent.domain.model.WeatherLocation
import com.belvator.weatherlauncherandroidapp.ads.presentation.keywordblock.KeywordBlockViewModel
import com.belvator.weatherlauncherandroidapp.ads.presentation.nativead.NativeAdViewModel
import com.belvator.weatherlauncherandroidapp.common.EventTracker
import com.belvator.weatherlauncherandroidapp.presentation.current_weather.CurrentWeatherViewModel
import com.belvator.weatherlauncherandroidapp.presentation.daily_forecast.DailyForecastViewModel
import com.belvator.weatherlauncherandroidapp.presentation.hourly_forecast.HourlyForecastViewModel
import com.belvator.weatherlauncherandroidapp.presentation.settings.SlideOutDrawer
import com.belvator.weatherlauncherandroidapp.utils.PreferencesManager
import kotlin.jvm.internal.Ref

/**
 * The weather page: the drawer around the weather list. The location shown is the one picked in
 * the drawer or the search, else the one the route gives; the weather is fetched for it in the
 * stored unit whenever the screen starts, the location or the unit changes.
 */
@Composable
fun WeatherContentScreen(
    location: WeatherLocation,
    navController: NavController,
    currentWeatherViewModel: CurrentWeatherViewModel
) {
    val context = LocalContext.current
    // remember keeps one PreferencesManager for this screen across recompositions, and every
    // effect and lambda below reads settings through it.
    val preferencesManager = remember { PreferencesManager(context) }
    val scope = rememberCoroutineScope()
    val drawerState = rememberDrawerState(DrawerValue.Closed)
    // These four view models come from Hilt for this screen; the current-weather one is passed in
    // instead, so the drawer and the search screen act on the same instance.
    val dailyForecastViewModel: DailyForecastViewModel = hiltViewModel()
    val hourlyForecastViewModel: HourlyForecastViewModel = hiltViewModel()
    val keywordBlockViewModel: KeywordBlockViewModel = hiltViewModel()
    val nativeAdViewModel: NativeAdViewModel = hiltViewModel()
    // collectAsState turns each view model's state flow into Compose state, so the screen
    // recomposes whenever a fetch or an ad request updates it.
    val currentWeatherState = currentWeatherViewModel.state.collectAsState()
    val dailyForecastState = dailyForecastViewModel.state.collectAsState()
    val hourlyForecastState = hourlyForecastViewModel.state.collectAsState()
    val keywordBlockState = keywordBlockViewModel.state.collectAsState()
    val nativeAdState = nativeAdViewModel.state.collectAsState()

    val shouldTrackImpression = remember { mutableStateOf(false) }
    val shouldLoadAds = remember { mutableStateOf(false) }
    val shouldReloadWeather = remember { mutableStateOf(false) }
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the lifecycle owner, so a new owner registers the observer again; the block's last
    // expression, ObserverRemovalEffect, is the disposal result that runs when the effect leaves.
    DisposableEffect(lifecycleOwner) {
        // The observer gets the three flags, and the effects below act when they turn true.
        val observer = LifecycleStateObserver(shouldTrackImpression, shouldLoadAds, shouldReloadWeather)
        lifecycleOwner.lifecycle.addObserver(observer)
        ObserverRemovalEffect(lifecycleOwner, observer)
    }

    val selected = currentWeatherViewModel.currentSelectedLocation.value
    val locationToShow = Ref.ObjectRef<WeatherLocation>()
    // A selection of exactly (0.0, 0.0) counts as none: a selection of (0.0, 0.0) shows the
    // route's location, while a selection of (48.85, 2.35) shows the selection.
    locationToShow.element = if (selected.latitude == 0.0 && selected.longitude == 0.0) location else selected
    val cityToShow = Ref.ObjectRef<String>()
    // A stored place name of null becomes an empty string for the list's city heading.
    cityToShow.element = preferencesManager.userLocationName.orEmpty()
    // The drawer sets the unit in the preferences and the view model together; the view model's
    // value re-keys the fetch.
    val unitChoice = currentWeatherViewModel.temperatureUnit.value

    // Reads the unit from preferences on each call, falling back to "imperial" when none is
    // stored, then fetches current, hourly and daily weather for the same coordinates and unit.
    val fetchWeather = {
        val unit = preferencesManager.temperatureUnit ?: "imperial"
        val shown = locationToShow.element
        currentWeatherViewModel.getCurrentWeather(shown.latitude, shown.longitude, unit)
        hourlyForecastViewModel.getHourlyForecast(shown.latitude, shown.longitude, unit)
        dailyForecastViewModel.getDailyForecast(shown.latitude, shown.longitude, unit)
    }
    // Restarts when either coordinate, the unit choice or the reload flag changes. It fetches only
    // while the reload flag is set and the location is not (0.0, 0.0), so a false flag or an unset
    // location fetches nothing.
    LaunchedEffect(locationToShow.element.latitude, locationToShow.element.longitude, unitChoice, shouldReloadWeather.value) {
        if (shouldReloadWeather.value && !(locationToShow.element.latitude == 0.0 && locationToShow.element.longitude == 0.0)) {
            fetchWeather()
        }
    }
    LaunchedEffect(shouldTrackImpression.value) {
        if (shouldTrackImpression.value) {
            // Clearing the flag first means that the next time the observer sets it to true, the
            // key changes and the event is logged again; the restart caused by clearing it does
            // nothing.
            shouldTrackImpression.value = false
            // The type tells whether a place has been saved, which the search screen records when
            // a place is picked.
            EventTracker.trackEvent(
                context,
                "mainview_impression",
                "",
                mapOf("type" to if (preferencesManager.hasLocation) "location_available" else "no_location_available")
            )
        }
    }
    LaunchedEffect(shouldLoadAds.value) {
        if (shouldLoadAds.value && preferencesManager.showAds) {
            // The flag is cleared only when ads are on; with ads off it stays set and nothing is
            // requested.
            shouldLoadAds.value = false
            // A missing uuid or user class is sent as an empty string.
            val uuid = preferencesManager.uuid ?: ""
            val userClass = preferencesManager.userClass ?: ""
            // The OS version is the SDK level as text, for example "34".
            val osVersion = Build.VERSION.SDK_INT.toString()
            val appVersion = EventTracker.getAppVersion(context)
            // Both requests carry the same product id, user and versions, and they differ only in
            // their placement names.
            keywordBlockViewModel.getKeywordBlock(EventTracker.PRODUCT_ID, uuid, "mainview_keywordblock", "", userClass, "mainview_keywordblock", osVersion, appVersion)
            nativeAdViewModel.getNativeAd(EventTracker.PRODUCT_ID, uuid, "mainview_native", "", userClass, "mainview_native", osVersion, appVersion)
        }
    }
    // Back from the network settings, the weather is fetched again.
    val networkSettingsResult = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        fetchWeather()
    }

    // The drawer gets the navigation controller, the shared view model and the drawer state, so
    // choices made there reach the view model this screen reads.
    ModalNavigationDrawer(
        drawerState = drawerState,
        drawerContent = { SlideOutDrawer(navController, currentWeatherViewModel, drawerState) }
    ) {
        // Only the current-weather error switches to this panel; hourly or daily errors leave the
        // list in place.
        if (currentWeatherState.value.error.isNotEmpty()) {
            Column(
                modifier = Modifier.fillMaxSize().padding(24.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(text = currentWeatherState.value.error, color = Color.White)
                // Try again calls fetchWeather directly, without the reload flag or the (0.0, 0.0)
                // check that the effect applies.
                Button(
                    onClick = fetchWeather,
                    colors = ButtonDefaults.buttonColors(containerColor = Color.White),
                    content = tryAgainButtonContent
                )
                // InternetSettingsAction builds an action from the context and the launcher, and
                // the click invokes that action at once.
                OutlinedButton(
                    onClick = { InternetSettingsAction(context, networkSettingsResult)() },
                    border = BorderStroke(1.dp, Color.White),
                    content = openNetworkSettingsButtonContent
                )
            }
        } else {
            // The list content gets the location and city boxes rather than their values, along
            // with every state, so it reads whatever the boxes hold when it composes.
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                content = WeatherContentScreenLazyColumnContent(
                    locationToShow, preferencesManager, scope, drawerState, context, navController,
                    currentWeatherViewModel, currentWeatherState, dailyForecastState, cityToShow,
                    hourlyForecastState, keywordBlockState, nativeAdState
                )
            )
        }
    }
}
