/*
 * Runs the first-run walkthrough as a navigation graph and decides where it starts and how it
 * ends. WalkthroughScreen reads the completion flag from PreferencesManager; when the flag is set,
 * it calls onWalkthroughFinished and draws nothing. Otherwise it starts at Welcome when the app is
 * not the default launcher, and at LocationPermission when it is. The routes run Welcome, then
 * Default, then LocationPermission, then AllSet. AllSet either finishes, or, when preferences
 * enable ads, moves to an interstitial that requests a keyword block from KeywordBlockViewModel
 * and finishes on dismissal or error.
 */
package com.belvator.weatherlauncherandroidapp.presentation.walkthrough

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import android.os.Build
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.belvator.weatherlauncherandroidapp.ads.presentation.keywordblock.KeywordBlockInterstitial
import com.belvator.weatherlauncherandroidapp.ads.presentation.keywordblock.KeywordBlockViewModel
import com.belvator.weatherlauncherandroidapp.common.EventTracker
import com.belvator.weatherlauncherandroidapp.ui.theme.Blue80
import com.belvator.weatherlauncherandroidapp.utils.DefaultUtility
import com.belvator.weatherlauncherandroidapp.utils.PreferencesManager
import timber.log.Timber

/**
 * onNavigate defaults to doing nothing, so the preview tool can render this without an argument.
 */
@Preview
@Composable
fun NavigationScreen(onNavigate: () -> Unit = {}) {
    DefaultScreen(onButtonClicked = onNavigate)
}

/**
 * Every exit calls onWalkthroughFinished, either directly during composition or from a callback.
 * Branches that call it during composition run again on each recomposition.
 */
@Composable
fun WalkthroughScreen(
    navController: NavHostController = rememberNavController(),
    onWalkthroughFinished: () -> Unit
) {
    val context = LocalContext.current
    // Built from the current context on each composition. Values are read at that moment, so
    // hasCompletedWalkthrough is a snapshot that does not change while this screen is shown.
    val preferencesManager = PreferencesManager(context)
    val hasCompletedWalkthrough = preferencesManager.hasCompletedWalkthrough
    var isFinishing by remember { mutableStateOf(false) }

    // If walkthrough already completed, finish immediately
    if (hasCompletedWalkthrough) {
        onWalkthroughFinished()
        return
    }

    Surface(
        modifier = Modifier.fillMaxSize(),
        color = Blue80
    ) {
        // When the app is not yet the default launcher, the user sees Welcome and then Default.
        // When it already is, both steps are skipped and the location step comes first.
        NavHost(
            navController = navController,
            startDestination = when {
                !DefaultUtility.isDefaultLauncher(context, "com.belvator.weatherlauncherandroidapp") -> "Welcome"
                DefaultUtility.isDefaultLauncher(context, "com.belvator.weatherlauncherandroidapp") -> "LocationPermission"
                else -> "AllSet"
            }
        ) {
            composable("Welcome") {
                // Welcome hands over to Default, which offers the launcher prompt before the
                // location step.
                WelcomeScreen(nav = { navController.navigate("Default") })
            }

            composable("Default") {
                DefaultScreen(onButtonClicked = { navController.navigate("LocationPermission") })
            }

            composable("LocationPermission") {
                // The answer from the permission screen is not used. The next step is
                // always AllSet.
                LocationPermissionScreen(nav = { granted -> navController.navigate("AllSet") })
            }

            composable("AllSet") {
                if (hasCompletedWalkthrough) {
                    onWalkthroughFinished()
                } else {
                    AllSetScreen(
                        nav = {
                            if (!preferencesManager.showAds) {
                                onWalkthroughFinished()
                            } else {
                                navController.navigate("KeywordBlockInterstitial")
                            }
                        }
                    )
                }
            }

            composable("KeywordBlockInterstitial") {
                // Get the ViewModel
                val keywordBlockViewModel = hiltViewModel<KeywordBlockViewModel>()

                // Get the state
                val marketingKeywordBlockState = keywordBlockViewModel.state.collectAsState()

                // Safely retrieve values from Preferences
                val userClass = preferencesManager.userClass

                // These values, along with the stored uuid and userClass, are passed to
                // getKeywordBlock. eventSource reuses the placement name.
                val productID = EventTracker.PRODUCT_ID
                val keywordblockPlacement = "walkthrough_interstitial"
                val keywordblockPlacementID = "10546"
                val osVersion = Build.VERSION.SDK_INT.toString()
                val appVersion = EventTracker.getAppVersion(context)

                // Fetch ad when this screen is shown
                LaunchedEffect (marketingKeywordBlockState) {
                    // The effect is keyed on the State object returned by collectAsState, which
                    // keeps its identity while this destination is shown. The request therefore
                    // runs once per entry, not on every state update. A missing uuid or userClass
                    // is sent as an empty string.
                    val uuid = preferencesManager.uuid ?: ""

                    keywordBlockViewModel.getKeywordBlock(
                        productID = productID,
                        uuid = uuid,
                        placement = keywordblockPlacement,
                        placementID = keywordblockPlacementID,
                        userClass = userClass ?: "",
                        eventSource = keywordblockPlacement,
                        osVersion = osVersion,
                        appVersion = appVersion
                    )
                }

                // Display KeywordBlockInterstitial if an ad has been received
                val keywordBlock = marketingKeywordBlockState.value.keywordBlock
                // Nothing is drawn until the state holds a keyword block. Both the click callback
                // and the skip callback end the walkthrough; the click callback also logs through
                // Timber first.
                keywordBlock?.let { ad ->
                    KeywordBlockInterstitial(
                        navController = navController,
                        keywordBlock = ad,
                        dismiss = {
                            Timber.d("[Ad Tracker] user clicked an ad")
                            onWalkthroughFinished()
                        },
                        dismissSkipped = { onWalkthroughFinished() }
                    )
                }

                // On errors, finish the walkthrough
                val error = marketingKeywordBlockState.value.error
                // Any error value other than the empty string ends the walkthrough, so a failed
                // request finishes it instead of leaving this route showing nothing.
                if (error != "") {
                    onWalkthroughFinished()
                }
            }
        }
    }
}
