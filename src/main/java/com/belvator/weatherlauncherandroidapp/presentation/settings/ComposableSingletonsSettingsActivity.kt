/*
 * Holds a replaceable composable that sets up a two-route navigation graph. It creates and
 * remembers its own controller on first composition and opens on "Settings".
 */
package com.belvator.weatherlauncherandroidapp.presentation.settings

import androidx.compose.runtime.Composable
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController

object ComposableSingletonsSettingsActivity {
    // Navigation host with the "Settings" start screen and the "FAQ" screen
    internal var settingsNavHost: @Composable () -> Unit = {
        val navController = rememberNavController()
        NavHost(navController = navController, startDestination = "Settings") {
            composable("Settings") {
                SettingsScreen(navController, true)
            }
            // Routes are plain string literals, so every navigate call from either screen must
            // spell them exactly the same.
            composable("FAQ") {
                FAQScreen(navController)
            }
        }
    }
}
