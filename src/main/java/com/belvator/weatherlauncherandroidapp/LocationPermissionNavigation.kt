package com.belvator.weatherlauncherandroidapp

import androidx.navigation.NavHostController

// ===== Onboarding: Navigation from Location Permission to All Set =====
class LocationPermissionNavigation(
    private val navController: NavHostController
) : (Boolean) -> Unit {
    /**
     * Moves to AllSet whether or not permission was granted; the flag is not checked.
     */
    override operator fun invoke(
        granted: Boolean
    ) {
        navController.navigate("AllSet")
    }
}
