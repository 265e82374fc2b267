package com.belvator.weatherlauncherandroidapp

import androidx.navigation.NavHostController

// ===== Ad: Navigation from Keyword Block to Main Screen =====
class KeywordBlockNavigation(
    private val navController: NavHostController
) : () -> Unit {
    /**
     * Leaves the interstitial for the main weather screen; the route name must match the graph's
     * registration.
     */
    override operator fun invoke(
    ) {
        navController.navigate("WeatherContent")
    }
}
