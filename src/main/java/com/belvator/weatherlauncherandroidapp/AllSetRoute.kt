/*
 * Hosts the final onboarding step: renders AllSetScreen with an AllSetNavigation callback that
 * goes to "KeywordBlockInterstitial" when preferencesManager.showAds is true and to
 * "WeatherContent" otherwise.
 */
package com.belvator.weatherlauncherandroidapp

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.belvator.weatherlauncherandroidapp.presentation.walkthrough.AllSetScreen
import com.belvator.weatherlauncherandroidapp.utils.PreferencesManager

// ===== Onboarding: Final Setup Screen (All Set) =====
class AllSetRoute(
    private val preferencesManager: PreferencesManager,
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        // AllSetNavigation reads showAds only when it is invoked, so the flag's value at that
        // moment decides the route.
        AllSetScreen(
            nav = AllSetNavigation(preferencesManager,navController)
        )
    }
}
