package com.belvator.weatherlauncherandroidapp

import android.content.Intent
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.SemanticsNodeInteractionCollection
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDisplayed
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeRight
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

/** The weather page's ads, events and stored values, through MainActivity with the stand-in answering. */
@RunWith(RobolectricTestRunner::class)
class WeatherAdsAndEventsTest {
    private val standIn = StandInRule { hasCompletedWalkthrough = true }
    private val compose = createAndroidComposeRule<MainActivity>()
    @get:Rule val rules: RuleChain = RuleChain.outerRule(standIn).around(compose)

    private val preferences get() = PreferencesManager(compose.activity)

    private fun openWeather() {
        compose.onAllNodes(isRoot())[0].performTouchInput { swipeRight() }
        compose.waitForIdle()
    }

    private fun waitUntil(condition: () -> Boolean) = compose.waitUntil(10_000) {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        condition()
    }

    private fun count(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().size

    private fun shown(nodes: SemanticsNodeInteractionCollection): SemanticsNodeInteraction =
        nodes.fetchSemanticsNodes().indices.map { nodes[it] }.first { it.isDisplayed() }

    private fun scrollTo(text: String) = compose.onAllNodes(hasScrollToNodeAction() and hasAnyDescendant(hasContentDescription("location"))).let { lists ->
        lists.fetchSemanticsNodes().indices.last { lists[it].isDisplayed() }.let { lists[it] }
    }.performScrollToNode(hasText(text))

    private fun openedUrl(): String {
        val intent = shadowOf(compose.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        return intent.dataString!!
    }

    @Test fun keywordBlockPillsOpenTheirClickUrlAndEachImpressionReachesTheStandInOnce() {
        openWeather()
        waitUntil { count("Related Search Topics") > 0 && standIn.server.impressions().size >= 5 }
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        val impressions = standIn.server.impressions().toList()
        assertEquals(impressions.distinct(), impressions)
        val keywords = javaClass.getResource("/stubs/keywords.txt")!!.readText().lines().map { it.trim() }
        val pill = keywords.first { keyword -> compose.onAllNodesWithText(keyword).let { n -> n.fetchSemanticsNodes().indices.any { n[it].isDisplayed() } } }
        shown(compose.onAllNodesWithText(pill)).performSemanticsAction(SemanticsActions.OnClick)
        assertTrue(openedUrl().startsWith(standIn.server.url() + "/click?ad="))
    }

    @Test fun nativeAdCardLearnMoreOpensItsClickUrl() {
        openWeather()
        waitUntil { count("New York") > 0 }
        scrollTo("Learn More")
        shown(compose.onAllNodesWithText("Learn More")).performSemanticsAction(SemanticsActions.OnClick)
        assertTrue(openedUrl().startsWith(standIn.server.url() + "/click?ad="))
    }

    @Test fun eventsCarryUuidUserClassAndAppVersionAndAppSetDefaultIsSentOnce() {
        openWeather()
        waitUntil { "mainview_impression" in standIn.eventNames() }
        compose.activityRule.scenario.recreate()
        waitUntil { standIn.eventNames().count { it == "app_open" } >= 2 }
        assertEquals(1, standIn.eventNames().count { it == "app_set_default" })
        val version = compose.activity.packageManager.getPackageInfo(compose.activity.packageName, 0).versionName
        standIn.server.events().forEach {
            assertEquals(preferences.uuid, it["uuid"].asString)
            assertEquals(preferences.userClass, it["userclass"].asString)
            assertEquals(version, it["appversion"].asString)
        }
    }

    @Test fun approximateLocationAndRemoteConfigStoredOnResumeAndAdsSwitchedByIt() {
        waitUntil { preferences.approximateUserLocation.city == "New York" && preferences.remoteConfig.globalAdsOn == true }
        assertTrue(preferences.showAds)
        System.setProperty("weatherlauncher.adsOn", "false")
        try {
            compose.activityRule.scenario.recreate()
            waitUntil { !preferences.showAds }
            openWeather()
            waitUntil { count("New York") > 0 }
            assertEquals(0, count("Related Search Topics"))
        } finally {
            System.clearProperty("weatherlauncher.adsOn")
        }
    }
}
