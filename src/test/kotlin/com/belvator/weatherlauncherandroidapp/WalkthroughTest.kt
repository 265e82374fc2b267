/*
 * Drives MainActivity's first-launch walkthrough. Continue on the location page asks for fine
 * location, the test grants it, and Let's go! leads to an interstitial with Skip Ad. One test
 * skips the ad and checks the home screen and the stored completion. The other checks that
 * impressions arrive without repeats and that the keyword pill opens a click URL, or shows an
 * error when no activity can take it.
 */
package com.belvator.weatherlauncherandroidapp

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.belvator.weatherlauncherandroidapp.utils.PreferencesManager
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The first launch's walkthrough, through MainActivity with the stand-in answering. */
@RunWith(RobolectricTestRunner::class)
class WalkthroughTest {
    private val standIn = StandInRule()
    private val compose = createAndroidComposeRule<MainActivity>()
    /**
     * standIn is outer, so the server, base URL and installed apps exist before the compose rule
     * launches MainActivity.
     */
    @get:Rule val rules: RuleChain = RuleChain.outerRule(standIn).around(compose)

    /** Walks from the first page to the keyword-block interstitial, which the stand-in's ads being on bring. */
    private fun walkToTheInterstitial() {
        // The app is already the default launcher here, so the walkthrough starts at the location page.
        compose.onNodeWithText("Local Weather").assertExists()
        compose.onNodeWithText("Continue").performClick()
        // lastRequestedPermission holds the request the activity made on Continue; its code is
        // passed back below so the activity can match the answer to it.
        val request = shadowOf(compose.activity).lastRequestedPermission
        assertTrue(Manifest.permission.ACCESS_FINE_LOCATION in request.requestedPermissions)
        // The person allows it in the system dialog.
        shadowOf(compose.activity.application).grantPermissions(*request.requestedPermissions)
        compose.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        compose.waitUntil(5_000) { compose.onAllNodesWithText("You're All Set!").fetchSemanticsNodes().isNotEmpty() }

        compose.onNodeWithText("Let's go!").performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Skip Ad").fetchSemanticsNodes().isNotEmpty() }
    }

    @Test fun walkthroughToItsEndStoresCompletionAndShowsHome() {
        walkToTheInterstitial()
        // Skipping the ad ends the walkthrough: home shows the Mail icon, the completion flag is
        // stored, the click event is sent, and the location page's title is gone.
        compose.onNodeWithText("Skip Ad").performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithContentDescription("Mail").fetchSemanticsNodes().isNotEmpty() }
        assertTrue(PreferencesManager(compose.activity).hasCompletedWalkthrough)
        assertTrue("walkthrough_complete_click" in standIn.eventNames())
        assertTrue(compose.onAllNodesWithText("Local Weather").fetchSemanticsNodes().isEmpty())
    }

    @Test fun interstitialPillOpensItsClickUrlAndEachImpressionReachesTheStandInOnce() {
        walkToTheInterstitial()
        // Waits for at least five impressions, then runs 2 s more of looper time so a repeat would
        // have time to arrive. A list equal to its distinct copy has no duplicates.
        compose.waitRunningMainLooper { standIn.server.impressions().size >= 5 }
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        val impressions = standIn.server.impressions().toList()
        assertEquals(impressions.distinct(), impressions)
        // With no app for the click URL, the pill shows an error instead.
        val browser = ComponentName("com.android.chrome", "com.android.chrome.Main")
        val packageManager = shadowOf(compose.activity.packageManager)
        val filters = packageManager.getIntentFiltersForActivity(browser).toList()
        // With the browser's filters removed and checkActivities on, starting a view intent finds
        // no handler and throws, which the app must turn into the Cannot open url message.
        packageManager.clearIntentFilterForActivity(browser)
        shadowOf(compose.activity.application).checkActivities(true)
        compose.onAllNodesWithContentDescription("Go to keyword").onFirst().performClick()
        compose.onNodeWithText("Cannot open url").assertExists()
        compose.onNodeWithText("Close").performClick()
        // The saved filters are put back, so the second click resolves and is recorded as a
        // started activity.
        filters.forEach { packageManager.addIntentFilterForActivity(browser, it) }
        compose.onAllNodesWithContentDescription("Go to keyword").onFirst().performClick()
        val intent = shadowOf(compose.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertTrue(intent.dataString!!.startsWith(standIn.server.url() + "/click?ad="))
    }
}
