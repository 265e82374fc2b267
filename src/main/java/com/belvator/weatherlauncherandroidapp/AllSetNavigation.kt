package com.belvator.weatherlauncherandroidapp

import androidx.navigation.NavHostController
import com.belvator.weatherlauncherandroidapp.utils.PreferencesManager

// ===== Navigation: Final Launch After All Set | Ad Flow if Applicable =====
class AllSetNavigation(
    private val preferencesManager: PreferencesManager,
    private val navController: NavHostController
) : () -> Unit {
    /**
     * Route choice depends on the stored ads preference read at tap time.
     */
    override operator fun invoke(
    ) {
        // True sends the user through the interstitial, which itself continues to WeatherContent.
        if (preferencesManager.showAds) {
            // Launch Ads Interstitial
            navController.navigate("KeywordBlockInterstitial")
        } else {
            // Launch Weather Content Screen
            navController.navigate("WeatherContent")
        }
    }
}
