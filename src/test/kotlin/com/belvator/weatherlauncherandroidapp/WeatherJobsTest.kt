/*
 * Runs the weather page's jobs end to end with StandInServer answering: current and forecast
 * weather, a failed fetch and retry, the unit switch, saved and added locations, device location,
 * settings and search. Helpers from WeatherPageTest pick the on-screen copy of each node. Every
 * wait also runs the main looper so fetches can finish. Expected texts such as 55° and few clouds
 * are the server's answers for New York.
 */
package com.belvator.weatherlauncherandroidapp

import android.Manifest
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.provider.Settings
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher.Companion.keyNotDefined
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.isDisplayed
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.lifecycle.Lifecycle
import com.belvator.weathercontent.common.WeatherUtils
import com.belvator.weathercontent.domain.model.WeatherLocation
import com.belvator.weatherlauncherandroidapp.utils.PreferencesManager
import java.time.DayOfWeek
import java.time.format.TextStyle
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stubs.StandInServer

/** The weather page's jobs, run through MainActivity with the walkthrough done and the stand-in answering. */
@RunWith(RobolectricTestRunner::class)
class WeatherJobsTest : WeatherPageTest() {
    /**
     * Waits through waitRunningMainLooper so that results coming back on the main thread get
     * delivered. substring matches text that only contains the given string.
     */
    private fun waitFor(text: String, substring: Boolean = false) =
        compose.waitRunningMainLooper { count(text, substring) > 0 }

    /**
     * Clicks the copy of the text that is displayed, or the first copy if none is.
     */
    private fun click(text: String) = shown(compose.onAllNodesWithText(text)).performClick()

    /**
     * The drawer counts as open once its Temperature Unit label is present.
     */
    private fun openDrawer() {
        shown(compose.onAllNodesWithContentDescription("location")).performClick()
        waitFor("Temperature Unit")
    }

    @Test fun currentWeatherForApproximateLocation() {
        openWeather()
        waitFor("New York")
        listOf("55°", "few clouds").forEach { waitFor(it) }
        scrollTo("Sunrise")
        listOf("Sunrise", "Sunset", "Feels Like", "63%", "10.3 mph", "6 mi", "High", "Low").forEach { waitFor(it) }
    }

    @Test fun hourlyAndDailyForecastRows() {
        openWeather()
        waitFor("New York")
        DayOfWeek.values().forEach { waitFor(it.getDisplayName(TextStyle.FULL, Locale.getDefault())) }
        // The stand-in's rows start at the next whole hour (or the one after, if the hour turned meanwhile).
        val nextHour = ((System.currentTimeMillis() / 1000 / 3600 + 1) * 3600).toInt()
        val labels = listOf(nextHour, nextHour + 3600).map { WeatherUtils.getHoursFromMilliseconds(it) }
        // Either label passes, because the hour may turn between this line and the server building
        // its rows.
        compose.waitUntil(10_000) { labels.any { count(it) > 0 } }
    }

    @Test fun failedCallShowsErrorAndTryAgainFetchesAgain() {
        openWeather()
        waitFor("New York")
        // The port is kept so the server can restart at the URL the app's base URL property still
        // points to.
        val port = standIn.server.url().substringAfterLast(':').toInt()
        standIn.server.stop()
        // Back to the app after it was left: the weather is fetched again, and fails.
        compose.activityRule.scenario.moveToState(Lifecycle.State.CREATED)
        compose.waitForIdle()
        compose.activityRule.scenario.moveToState(Lifecycle.State.RESUMED)
        waitFor("Try Again")
        assertEquals(0, count("New York"))
        // The new server is stored in the rule, so the rule's after() stops this one.
        standIn.server = StandInServer.start(port)
        shown(compose.onAllNodesWithText("Try Again")).performClick()
        waitFor("New York")
    }

    @Test fun celsiusInDrawerIsStoredAndFetchedInNewUnit() {
        openWeather()
        waitFor("55°")
        openDrawer()
        click("Celsius")
        // The unit switch refetches: 55 °F is (55 − 32) × 5 / 9 ≈ 12.8, shown as 13°. The 10.3 mph
        // wind becomes about 4.6 m/s.
        waitFor("13°")
        waitFor("New York")
        assertEquals("metric", preferences.temperatureUnit)
        scrollTo("4.6 mps")
    }

    @Test fun savedLocationChosenShowsItsWeatherAndLongPressDeletes() {
        // The locations are written before recreate, so the new activity reads both of them.
        PreferencesManager(standIn.context).userLocations = listOf(WeatherLocation(51.5074, -0.1278, "London"), WeatherLocation(48.8566, 2.3522, "Paris"))
        compose.activityRule.scenario.recreate()
        openWeather()
        waitFor("New York")
        openDrawer()
        click("London")
        waitFor("broken clouds")
        openDrawer()
        // A long press on the displayed Paris row brings up Delete.
        shown(compose.onAllNodesWithText("Paris")).performTouchInput { longClick() }
        waitFor("Delete")
        click("Delete")
        // Deletion reaches storage asynchronously, so the stored list is polled until only London
        // is left.
        compose.waitUntil(5_000) { preferences.userLocations.map { it.placeName } == listOf("London") }
        val paris = compose.onAllNodesWithText("Paris")
        // Paris nodes may stay in the tree, but none of them may be displayed.
        assertTrue(paris.fetchSemanticsNodes().indices.none { paris[it].isDisplayed() })
        // Back to the current location: its row is the one selected.
        click("Current")
        waitFor("New York")
        openDrawer()
        // The selectable node is the child of the Current row, so the current location is the one
        // marked as chosen.
        shown(compose.onAllNodes(isSelectable() and hasParent(hasText("Current")))).assertIsSelected()
    }

    @Test fun addLocationSuggestsFromThreeLettersAndPickShowsItsWeather() {
        openWeather()
        waitFor("New York")
        openDrawer()
        click("Add Location")
        val field = compose.onAllNodes(hasSetTextAction())[0]
        // With two letters no suggestions may appear. The sleep and a looper run give any answer
        // time to arrive before the count of 0 is checked.
        field.performTextInput("Pa")
        Thread.sleep(500) // time for an answer, were a request sent
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        assertEquals(0, count("Paris, Ile-de-France, France"))
        // The third letter makes three, so suggestions are fetched and shown.
        field.performTextInput("r")
        waitFor("Paris, Ile-de-France, France")
        click("Paris, Ile-de-France, France")
        waitFor("scattered clouds")
        assertTrue(preferences.userLocations.any { it.latitude == 48.8566 && it.longitude == 2.3522 })
    }

    @Test fun withLocationPermissionTheDeviceLocationIsUsed() {
        // Without the permission, the approximate location (see the first test).
        shadowOf(compose.activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val tokyo = Location(LocationManager.GPS_PROVIDER).apply { latitude = 35.6762; longitude = 139.6503 }
        val locationManager = compose.activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, tokyo)
        compose.activityRule.scenario.recreate()
        openWeather()
        waitFor("Tokyo")
        assertTrue(preferences.hasLocation)
    }

    @Test fun settingsScreen() {
        openWeather()
        openDrawer()
        click("Settings")
        waitFor("FAQ")
        // Each click below records one start; nextStartedActivity takes them off in order.
        val shadowActivity = shadowOf(compose.activity)
        click("App Info")
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowActivity.nextStartedActivity.action)
        click("Uninstall App")
        assertEquals(Intent.ACTION_DELETE, shadowActivity.nextStartedActivity.action)
        click("Switch Default Home App")
        assertEquals(Settings.ACTION_HOME_SETTINGS, shadowActivity.nextStartedActivity.action)
        click("FAQ")
        click("Why Does My Home Screen Look Different")
        waitFor("You have set Weather Mode", substring = true)
        // Without a mail app, the support address does nothing.
        shadowOf(compose.activity.packageManager).clearIntentFilterForActivity(ComponentName("com.mail", "com.mail.Main"))
        shadowOf(compose.activity.application).checkActivities(true)
        click("Why Does My Home Screen Look Different")
        click("How Do I Contact Support For The Weather Mode App?")
        // The unmerged tree is searched, so the address text is found even inside a merged parent
        // node.
        shown(compose.onAllNodesWithText("contact@mail.example", useUnmergedTree = true)).performClick()
        compose.activity.onBackPressedDispatcher.onBackPressed()
        waitFor("App Info")
        // The logo: the one clickable without text, description or role.
        val logo = hasClickAction() and keyNotDefined(SemanticsProperties.Text) and
            keyNotDefined(SemanticsProperties.ContentDescription) and keyNotDefined(SemanticsProperties.Role)
        // Ten clicks on the logo open Debug Settings, which shows the stored UUID and the unit,
        // still imperial in this test.
        repeat(10) { shown(compose.onAllNodes(logo)).performClick() }
        waitFor("Debug Settings")
        waitFor("UUID: " + preferences.uuid)
        waitFor("Temperature unit: imperial")
    }

    @Test fun topBarSearchSuggestsSubmitsAndCloses() {
        openWeather()
        waitFor("New York")
        shown(compose.onAllNodesWithContentDescription("description")).performClick()
        waitFor("What can we help you with today?")
        val field = shown(compose.onAllNodes(hasSetTextAction()))
        field.performTextInput("weather")
        waitFor("weather radar")
        // Submitting from the keyboard must open a view intent whose URI holds the typed word. The
        // close button is found as the clickable sibling of the text field.
        field.performImeAction()
        val intent = shadowOf(compose.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertTrue(intent.dataString!!.contains("weather"))
        shown(compose.onAllNodes(hasClickAction() and hasAnySibling(hasSetTextAction()))).performClick()
        compose.waitRunningMainLooper { count("What can we help you with today?") == 0 }
        assertTrue("searchview_closed" in standIn.eventNames())
    }
}
