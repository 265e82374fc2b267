/*
 * Shows the walkthrough keyword block interstitial. On first composition it asks
 * KeywordBlockViewModel for a keyword block for the fixed "walkthrough_interstitial" placement. It
 * renders KeywordBlockInterstitial only once the view model's state holds a block, and draws
 * nothing until then. The interstitial gets KeywordBlockTracker as dismiss, which only logs, and
 * KeywordBlockNavigation as dismissSkipped, which navigates to "WeatherContent".
 */
package com.belvator.weatherlauncherandroidapp

import android.content.Context
import android.os.Build
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.belvator.ads.data.dto.KeywordBlock
import com.belvator.weatherlauncherandroidapp.ads.presentation.keywordblock.KeywordBlockInterstitial
import com.belvator.weatherlauncherandroidapp.ads.presentation.keywordblock.KeywordBlockViewModel
import com.belvator.weatherlauncherandroidapp.common.EventTracker
import com.belvator.weatherlauncherandroidapp.utils.PreferencesManager

// ===== Ad: Keyword Block Interstitial Screen =====
class KeywordBlockRoute(
    private val preferencesManager: PreferencesManager,
    private val context: Context,
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        // Inside a NavHost, hiltViewModel scopes the view model to the current back stack entry,
        // so the loaded state survives recomposition.
        val viewModel: KeywordBlockViewModel = hiltViewModel()
        val state = viewModel.state.collectAsState()
        val userClass = preferencesManager.userClass

        // ===== Ad: Keyword Block Load Triggered =====
        val productId = EventTracker.PRODUCT_ID
        // The OS version is sent as the numeric API level, for example "34", not the release name.
        val osVersion = Build.VERSION.SDK_INT.toString()
        val appVersion = EventTracker.getAppVersion(context)
        val keywordblockPlacement = "walkthrough_interstitial"
        val keywordblockPlacementId = "10546"
        // Keyed on the State holder, which collectAsState keeps across recompositions. The request
        // therefore runs when the route enters composition, not each time the state value changes.
        LaunchedEffect(state) {
            KeywordBlockEffect(
                keywordBlockViewModel = viewModel,
                productId = productId,
                preferencesManager = preferencesManager,
                keywordblockPlacement = keywordblockPlacement,
                keywordblockPlacementId = keywordblockPlacementId,
                userClass = userClass,
                osVersion = osVersion,
                appVersion = appVersion
            ).invoke()
        }

        // ===== Ad: Keyword Block Display + Interaction Hooks =====
        state.value.keywordBlock?.let { keywordBlock:KeywordBlock ->
            KeywordBlockInterstitial(
                navController = navController,
                keywordBlock = keywordBlock,
                dismiss = KeywordBlockTracker,
                dismissSkipped = KeywordBlockNavigation(navController)
            )
        }
    }
}
