package com.belvator.weatherlauncherandroidapp

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.belvator.weatherlauncherandroidapp.presentation.walkthrough.WelcomeScreen

// ===== Welcome Onboarding Screen =====
class WelcomeRoute(
    private val navController: NavHostController
) {
    /**
     * Composable entry for the welcome step; scope and entry are accepted to fit the route
     * signature but are not read here.
     */
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ){
        // Navigation is wrapped in NavigateToLocationPermission so the screen never holds the controller
        // directly.
        WelcomeScreen(
            nav = NavigateToLocationPermission(navController)
        )
    }
}
