/*
 * Calls the top-level helpers that the settings drawer's rows use, each given a closed
 * DrawerState, PreferencesManager and a CurrentWeatherViewModel wired as the app wires it. It then
 * checks both the stored preferences and the view model state the helpers leave. The weather API
 * reaches a per-test StandInServer through the base-URL system property, which setUp sets before
 * the API is built and tearDown clears. Tests run in runBlocking so the suspending helpers can be
 * called directly, and replies are awaited by pumping the main looper. One test wraps the API to
 * delay a reply and checks that the newer request's result wins.
 */
package com.belvator.weatherlauncherandroidapp.presentation.settings

import android.Manifest
import android.app.Application
import android.content.Context
import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import app.weather.WeatherApiHolder
import com.belvator.weathercontent.data.remote.WeatherApi
import com.belvator.weathercontent.domain.model.WeatherLocation
import com.belvator.weathercontent.domain.use_case.current_weather.GetCurrentWeatherUseCase
import com.belvator.weatherlauncherandroidapp.di.AppModule
import com.belvator.weatherlauncherandroidapp.presentation.current_weather.CurrentWeatherViewModel
import com.belvator.weatherlauncherandroidapp.runMainLooperFor
import com.belvator.weatherlauncherandroidapp.runMainLooperUntil
import com.belvator.weatherlauncherandroidapp.utils.PreferencesManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.StandInServer

/**
 * The drawer's choices, through the helpers its radio rows call, with the weather view model as
 * the app builds it, against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DrawerSelectionTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var server: StandInServer
    private lateinit var preferencesManager: PreferencesManager
    private lateinit var viewModel: CurrentWeatherViewModel
    private val drawerState = DrawerState(DrawerValue.Closed)

    @Before
    fun setUp() {
        server = StandInServer.start()
        System.setProperty("weatherlauncher.baseUrl", server.url())
        preferencesManager = PreferencesManager(context)
        // The chain runs API, holder, use case, then view model, and is built after the property
        // is set. The last test swaps in its own API by rebuilding this same chain.
        viewModel = CurrentWeatherViewModel(GetCurrentWeatherUseCase(WeatherApiHolder(AppModule().provideWeatherApi())))
    }

    @After
    fun tearDown() {
        System.clearProperty("weatherlauncher.baseUrl")
        server.stop()
    }

    /** Fetches as the weather screen does: for the place, in the stored unit. */
    private fun fetchedTemperature(): Double {
        // The !! fails if no unit is stored. In the test that calls this, a unit helper runs
        // before each call.
        viewModel.getCurrentWeather(40.7128, -74.0060, preferencesManager.temperatureUnit!!)
        runMainLooperUntil { viewModel.state.value.currentWeather != null }
        return viewModel.state.value.currentWeather!!.main.temp
    }

    @Test
    fun unitSwitchStoresTheUnitAndTheWeatherComesInIt() = runBlocking {
        // Starts as imperial so that the metric helper's change shows in this same state object.
        val selectedTemperature = mutableStateOf("imperial")

        applyMetricTemperature(drawerState, preferencesManager, viewModel, selectedTemperature)
        assertEquals("metric", selectedTemperature.value)
        assertEquals("metric", preferencesManager.temperatureUnit)
        assertEquals("metric", viewModel.temperatureUnit.value)
        // In metric, the reply's temp is the place's Celsius value unchanged.
        assertEquals(13.0, fetchedTemperature(), 0.01) // New York in the stand-in's places.csv

        applyImperialTemperature(drawerState, preferencesManager, viewModel, selectedTemperature)
        assertEquals("imperial", preferencesManager.temperatureUnit)
        // The same place in Fahrenheit: 13.0 × 9 / 5 + 32 = 23.4 + 32 = 55.4, rounded to one
        // decimal by the server.
        assertEquals(55.4, fetchedTemperature(), 0.01)
    }

    @Test
    fun savedPlaceBecomesTheSelection() = runBlocking {
        val london = WeatherLocation(51.5074, -0.1278, "London")
        val selectedLocation = mutableStateOf("Current")

        applyLocationSelection(drawerState, preferencesManager, london, context, viewModel, selectedLocation)

        assertEquals("London", selectedLocation.value)
        assertEquals("London", preferencesManager.userLocationName)
        assertTrue(preferencesManager.hasLocation)
        assertEquals(london, viewModel.currentSelectedLocation.value)
        // The selection also POSTs an event body to the server. The test waits until one whose
        // "event" field is "menu_location_selection_changed" has been recorded.
        runMainLooperUntil { server.events().any { it["event"].asString == "menu_location_selection_changed" } }
    }

    @Test
    fun currentLocationWithoutPermissionIsTheApproximatePlace() = runBlocking {
        // Set to true first, so the later assertFalse shows that the helper cleared it.
        preferencesManager.hasLocation = true

        useCurrentLocationAfterDelay(drawerState, context, viewModel, preferencesManager)

        // The stored approximate location's default coordinates
        assertEquals(WeatherLocation(37.751, -97.822), viewModel.currentSelectedLocation.value)
        // The current location is stored under the name "Current", not a place name.
        assertEquals("Current", preferencesManager.userLocationName)
        assertFalse(preferencesManager.hasLocation)

        // With the permission but no fix yet on the device, the same.
        shadowOf(context as Application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // Reset to the default WeatherLocation so that the wait below can tell when the new value
        // has arrived.
        viewModel.currentSelectedLocation.value = WeatherLocation()
        preferencesManager.hasLocation = true
        useCurrentLocationAfterDelay(drawerState, context, viewModel, preferencesManager)
        // Unlike the first call, this one is awaited before its result is checked.
        runMainLooperUntil { viewModel.currentSelectedLocation.value != WeatherLocation() }
        assertEquals(WeatherLocation(37.751, -97.822), viewModel.currentSelectedLocation.value)
        assertFalse(preferencesManager.hasLocation)
    }

    @Test
    fun aPlaceChosenWhileTheLastOneLoadsGetsTheWeather() {
        val api = AppModule().provideWeatherApi()
        // London's answer comes after Paris's.
        val londonSlow = object : WeatherApi by api {
            // Delegates every member to the real API through by api and overrides only this one,
            // delaying one second after London's reply. The London request, issued first,
            // therefore finishes after the Paris one.
            override suspend fun getCurrentWeather(lat: Double, lon: Double, units: String) =
                api.getCurrentWeather(lat, lon, units).also { if (it.name == "London") delay(1_000) }
        }
        viewModel = CurrentWeatherViewModel(GetCurrentWeatherUseCase(WeatherApiHolder(londonSlow)))

        viewModel.getCurrentWeather(51.5074, -0.1278, "metric")
        viewModel.getCurrentWeather(48.8566, 2.3522, "metric")
        // 2.5 s covers London's one-second delay, so both replies have arrived before the check.
        runMainLooperFor(2_500)

        // Paris was requested last, so the late London reply must not replace it in the state.
        assertEquals("Paris", viewModel.state.value.currentWeather!!.name)
    }

    @Test
    fun deletingASavedPlaceRemovesOnlyIt() {
        val london = WeatherLocation(51.5074, -0.1278, "London")
        val paris = WeatherLocation(48.8566, 2.3522, "Paris")
        preferencesManager.addLocation(london)
        preferencesManager.addLocation(paris)

        // The drawer deletes the row's location as read back from the stored list.
        preferencesManager.deleteLocation(preferencesManager.userLocations[0])

        // userLocations[0] is London, the first added, so only Paris should be left. The assertion
        // also expects the remaining order to be kept.
        assertEquals(listOf(paris), preferencesManager.userLocations)
    }
}
