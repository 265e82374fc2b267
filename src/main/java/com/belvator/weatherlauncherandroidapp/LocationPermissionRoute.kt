/*
 * Renders LocationPermissionScreen with a LocationPermissionNavigation callback that moves to the
 * "AllSet" route.
 */
package com.belvator.weatherlauncherandroidapp

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.belvator.weatherlauncherandroidapp.presentation.walkthrough.LocationPermissionScreen

// ===== Permission: Location Permission Request Screen =====
class LocationPermissionRoute(
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ){
        // The callback ignores its granted flag, so onboarding continues to "AllSet" whether or
        // not permission was given.
        LocationPermissionScreen(
            nav = LocationPermissionNavigation(navController)
        )
    }
}
