/*
 * Checks the weather page's ads and events against StandInServer. Keyword pills and the native
 * ad's Learn More must open the server's click URLs, and each impression must be sent once. Every
 * event must carry the stored UUID, user class and app version. Turning the remote config's ads
 * off must empty the keyword block after a recreate.
 */
package com.belvator.weatherlauncherandroidapp

import android.content.Intent
import androidx.compose.ui.test.isDisplayed
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The weather page's ads, events and stored values, through MainActivity with the stand-in answering. */
@RunWith(RobolectricTestRunner::class)
class WeatherAdsAndEventsTest : WeatherPageTest() {
    /**
     * Each call takes the next recorded start off the queue. The start must be a view intent, and
     * its URI is returned.
     */
    private fun openedUrl(): String {
        val intent = shadowOf(compose.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        return intent.dataString!!
    }

    @Test fun keywordBlockPillsOpenTheirClickUrlAndEachImpressionReachesTheStandInOnce() {
        openWeather()
        compose.waitRunningMainLooper { count("Related Search Topics") > 0 && standIn.server.impressions().size >= 5 }
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        val impressions = standIn.server.impressions().toList()
        assertEquals(impressions.distinct(), impressions)
        // keywords.txt holds one keyword per line. The first keyword with a displayed node is
        // clicked, because the page holds two copies and not every keyword need be on screen.
        val keywords = javaClass.getResource("/stubs/keywords.txt")!!.readText().lines().map { it.trim() }
        val pill = keywords.first { keyword -> compose.onAllNodesWithText(keyword).let { n -> n.fetchSemanticsNodes().indices.any { n[it].isDisplayed() } } }
        shown(compose.onAllNodesWithText(pill)).performClick()
        assertTrue(openedUrl().startsWith(standIn.server.url() + "/click?ad="))
    }

    @Test fun nativeAdCardLearnMoreOpensItsClickUrl() {
        openWeather()
        compose.waitRunningMainLooper { count("New York") > 0 }
        scrollTo("Learn More")
        shown(compose.onAllNodesWithText("Learn More")).performClick()
        assertTrue(openedUrl().startsWith(standIn.server.url() + "/click?ad="))
    }

    @Test fun eventsCarryUuidUserClassAndAppVersionAndAppSetDefaultIsSentOnce() {
        openWeather()
        compose.waitRunningMainLooper { "mainview_impression" in standIn.eventNames() }
        // Recreating opens the app again, so app_open arrives a second time, while app_set_default
        // must still have been sent only once.
        compose.activityRule.scenario.recreate()
        compose.waitRunningMainLooper { standIn.eventNames().count { it == "app_open" } >= 2 }
        assertEquals(1, standIn.eventNames().count { it == "app_set_default" })
        val version = compose.activity.packageManager.getPackageInfo(compose.activity.packageName, 0).versionName
        // Every event the server has received is checked, including those sent before recreate.
        standIn.server.events().forEach {
            assertEquals(preferences.uuid, it["uuid"].asString)
            assertEquals(preferences.userClass, it["userclass"].asString)
            assertEquals(version, it["appversion"].asString)
        }
    }

    @Test fun approximateLocationAndRemoteConfigStoredOnResumeAndAdsSwitchedByIt() {
        // Both values are stored when the activity resumes, so they are awaited before showAds is
        // read.
        compose.waitRunningMainLooper { preferences.approximateUserLocation.city == "New York" && preferences.remoteConfig.globalAdsOn == true }
        assertTrue(preferences.showAds)
        // The property is cleared in finally whatever the result, so it cannot carry over into
        // later tests run in the same JVM.
        System.setProperty("weatherlauncher.adsOn", "false")
        try {
            compose.activityRule.scenario.recreate()
            compose.waitRunningMainLooper { !preferences.showAds }
            openWeather()
            compose.waitRunningMainLooper { count("New York") > 0 }
            assertEquals(0, count("Related Search Topics"))
        } finally {
            System.clearProperty("weatherlauncher.adsOn")
        }
    }
}
