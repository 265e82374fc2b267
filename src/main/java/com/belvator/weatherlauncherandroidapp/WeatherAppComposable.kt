/*
 * Builds the app's navigation host. It reads settings from preferences and gets a Hilt view model
 * and the current context. It then hands these, with the controller and activity, to
 * WeatherAppNavGraph, which is used as the builder for the graph's destinations.
 */
package com.belvator.weatherlauncherandroidapp

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import com.belvator.weatherlauncherandroidapp.presentation.current_weather.CurrentWeatherViewModel
import com.belvator.weatherlauncherandroidapp.utils.PreferencesManager

class WeatherAppComposable(
    private val preferencesManager: PreferencesManager,
    private val navController: NavHostController,
    private val activity: MainActivity
): @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Chooses the start route below. A value of true starts at WeatherContent and false starts
        // at Welcome.
        val walkthroughCompleted = preferencesManager.hasCompletedWalkthrough
        val locationPermission = preferencesManager.locationPermissionGranted
        val temperatureUnit = preferencesManager.temperatureUnit
        val context = LocalContext.current
        // hiltViewModel takes the view model from the nearest ViewModelStoreOwner in composition,
        // so this one instance is passed to every destination of the graph.
        val viewModel = hiltViewModel<CurrentWeatherViewModel>()

        NavHost(
            navController = navController,
            startDestination = if (walkthroughCompleted) "WeatherContent" else "Welcome",
            builder = WeatherAppNavGraph(
                navController = navController,
                preferencesManager = preferencesManager,
                currentWeatherViewModel = viewModel,
                activity = activity,
                context = context
            )
        )
    }
}
