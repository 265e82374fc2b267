/*
 * Builds the app's navigation graph as a function object that registers one composable destination
 * per string route on a NavGraphBuilder. A first-run walkthrough (Welcome, LocationPermission,
 * AllSet) leads to WeatherContent, alongside settings, FAQ, place search, a search bar and a
 * keyword-block route. The controller, preferences, view model, activity and context given at
 * construction are shared by every destination. Routes link only by string, so each name passed to
 * navigate must match a registered route exactly.
 */
package com.belvator.weatherlauncherandroidapp

import android.content.Context
import android.os.Build
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.belvator.weathercontent.domain.model.WeatherLocation
import com.belvator.weatherlauncherandroidapp.ads.presentation.search.SearchBarView
import com.belvator.weatherlauncherandroidapp.common.EventTracker
import com.belvator.weatherlauncherandroidapp.presentation.WeatherContentScreen
import com.belvator.weatherlauncherandroidapp.presentation.current_weather.CurrentWeatherViewModel
import com.belvator.weatherlauncherandroidapp.presentation.places_search.PlacesSearchScreen
import com.belvator.weatherlauncherandroidapp.presentation.settings.DebugSettingsScreen
import com.belvator.weatherlauncherandroidapp.presentation.settings.FAQScreen
import com.belvator.weatherlauncherandroidapp.presentation.settings.SettingsScreen
import com.belvator.weatherlauncherandroidapp.presentation.walkthrough.AllSetScreen
import com.belvator.weatherlauncherandroidapp.presentation.walkthrough.LocationPermissionScreen
import com.belvator.weatherlauncherandroidapp.presentation.walkthrough.WelcomeScreen
import com.belvator.weatherlauncherandroidapp.utils.PreferencesManager

/**
 * Implements (NavGraphBuilder) -> Unit so an instance can be handed to code that expects a
 * graph-building lambda and run once to register the routes.
 */
class WeatherAppNavGraph(
    private val navController: NavHostController,
    private val preferencesManager: PreferencesManager,
    private val currentWeatherViewModel: CurrentWeatherViewModel,
    private val activity: MainActivity,
    private val context: Context
): (NavGraphBuilder) -> Unit {
    /**
     * Every route passes an empty argument list, so no destination reads parameters from its
     * route.
     */
    override fun invoke(navGraphBuilder: NavGraphBuilder) {
        navGraphBuilder.composable(
            route = "Welcome",
            arguments = emptyList(),
            content = {
                when (Build.VERSION.SDK_INT) {
                    in Build.VERSION_CODES.LOLLIPOP_MR1..Build.VERSION_CODES.N -> {
                        WelcomeScreen(Modifier, NavigateToLocationPermission(navController))
                    }

                    else -> {
                        WelcomeScreen(navController)
                    }
                }
            }
        )

        navGraphBuilder.composable(
            route = "LocationPermission",
            arguments = emptyList(),
            content = {
                LocationPermissionScreen(
                    isPermissionRequired = { isRequired ->
                        if (!isRequired) {
                            navController.navigate(route = "AllSet")
                        }
                    }
                )
            }
        )

        navGraphBuilder.composable(
            route = "AllSet",
            arguments = emptyList(),
            content = {
                AllSetScreen { didChoose ->
                    if (didChoose) {
                        // The walkthrough flag is saved before navigating; if didChoose is false,
                        // nothing is saved and the user remains on AllSet.
                        preferencesManager.hasCompletedWalkthrough = true
                        navController.navigate(route = "WeatherContent")
                    }
                }
            }
        )

        navGraphBuilder.composable(
            route = "WeatherContent",
            arguments = emptyList(),
            content = {
                val locationState = remember {
                    // Starts from a default WeatherLocation until the lookup writes a stored one;
                    // remember keeps the value across recompositions but not after this
                    // destination leaves composition.
                    mutableStateOf(WeatherLocation())
                }

                // Reloads the stored location whenever the shown location changes
                LaunchedEffect(key1 = locationState.value) {
                    // Builds a LocationLookup and invokes it at once; it can write into
                    // locationState, and any new value that is not equal to the old one changes
                    // the effect key and relaunches the effect.
                    LocationLookup(
                        activity = activity,
                        preferencesManager = preferencesManager,
                        locationState = locationState
                    )()
                }

                WeatherContentScreen(
                    location = locationState.value,
                    navController = navController,
                    currentWeatherViewModel = currentWeatherViewModel
                )

            }
        )

        navGraphBuilder.composable(
            route = "Settings",
            arguments = emptyList(),
            content = {
                SettingsScreen(
                    navController = navController
                )
            }
        )

        navGraphBuilder.composable(
            route = "DebugSettings",
            arguments = emptyList(),
            content = {
                DebugSettingsScreen(
                    context = context
                )
            }
        )

        navGraphBuilder.composable(
            route = "FAQ",
            arguments = emptyList(),
            content = {
                FAQScreen(navController)
            }
        )

        navGraphBuilder.composable(
            route = "AddLocation",
            arguments = emptyList(),
            content = {
                PlacesSearchScreen(
                    navController = navController,
                    currentWeatherViewModel = currentWeatherViewModel
                )
            }

        )

        navGraphBuilder.composable(
            route = "SearchView",
            arguments = emptyList(),
            content = {
                SearchBarView(
                    placement = "icon_suggested_search",
                    placementID = "10547",
                    onSearchClose = {
                        EventTracker.trackEvent(context, "searchview_closed")
                        navController.navigate("WeatherContent")
                                        },
                    onSearchQueryChanged = { _ -> }
                )
            }
        )

        navGraphBuilder.composable(
            route = "KeywordBlockInterstitial",
            arguments = emptyList(),
            content = {
                KeywordBlockRoute(
                    preferencesManager = preferencesManager,
                    context = context,
                    navController = navController
                )(this, it)
            }
        )
    }
}
