package com.belvator.weatherlauncherandroidapp

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.compose.ui.test.swipeRight
import androidx.compose.ui.test.swipeUp
import androidx.core.graphics.ColorUtils
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The launcher's jobs after the walkthrough, through MainActivity with the stand-in answering. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LauncherJobsTest {
    private val standIn = StandInRule { hasCompletedWalkthrough = true }
    private val compose = createAndroidComposeRule<MainActivity>()
    /**
     * The chain runs standIn outside compose, so the server, the apps and the preferences are
     * ready before MainActivity starts.
     */
    @get:Rule val rules: RuleChain = RuleChain.outerRule(standIn).around(compose)

    /** Where the icons named [name] are on screen (icons carry their app's name as description). */
    private fun icons(name: String) = compose.onAllNodesWithContentDescription(name).fetchSemanticsNodes().map { it.boundsInRoot }.filter { it.width > 0 }
    /**
     * Only texts with width that lie fully inside the window height count as shown.
     */
    private fun texts(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().map { it.boundsInRoot }.filter { it.width > 0 && it.top >= 0 && it.bottom <= height }
    /** Whether a forecast's temperature (a text such as "63°") is on screen. */
    private fun weatherShown() = compose.onAllNodesWithText("°", substring = true).fetchSemanticsNodes()
        .any { it.boundsInRoot.let { b -> b.width > 0 && b.top >= 0 && b.bottom <= height } }
    private val height get() = compose.activity.window.decorView.height

    /** The dock's apps, left to right: the icons in the bottom tenth of the screen. */
    private fun dock() = listOf("Mail", "Messages", "Chrome", "Phone", "Camera", "Notes", "Maps", "Games")
        .flatMap { name -> icons(name).filter { it.top > height * 0.85f }.map { it.left to name } }.sortedBy { it.first }.map { it.second }

    /**
     * The dock appearing is the sign that the apps have loaded. The wait is up to 10 s.
     */
    private fun home() = compose.waitUntil(10_000) { dock().isNotEmpty() }

    private fun openDrawer() {
        home()
        compose.onRoot().performTouchInput { swipeUp() }
        compose.waitUntil(5_000) { texts("Notes").isNotEmpty() }
    }

    /** Holds a finger on [at] past the long press and the launcher's 800 ms menu delay (real time), then lifts it. */
    private fun longPress(at: Offset) {
        compose.onRoot().performTouchInput { down(at) }
        // 600 ms of test clock passes the long-press timeout, and the 1000 ms real sleep then
        // outlasts the 800 ms menu delay.
        compose.mainClock.advanceTimeBy(600)
        Thread.sleep(1000)
        compose.mainClock.advanceTimeBy(100)
        compose.onRoot().performTouchInput { up() }
        compose.waitForIdle()
    }

    @Test fun homeShowsPagesAndDockAfterAppsLoad() {
        home()
        assertTrue(texts("Search the web").isNotEmpty())
        assertEquals(listOf("Mail", "Messages", "Chrome", "Phone"), dock())
    }

    @Test fun drawerListsAppsAndTypingFiltersByName() {
        // Held partway up, the drawer is still fading in: its search bar is darker than its own dark gray.
        home()
        // The finger moves 0.4 of the height up and stays down, which leaves the drawer partway
        // open.
        compose.onRoot().performTouchInput { down(center); moveBy(Offset(0f, -height * 0.4f)) }
        compose.waitForIdle()
        val bar = compose.onNodeWithText("Search").fetchSemanticsNode().boundsInRoot
        val partway = BitmapFactory.decodeFile(Shots.screenshot(compose.activity, File("target/screenshots/drawer-partway.png")).path)
        // The pixel sampled is 4 px inside the bar's left edge, at its vertical centre.
        assertTrue(Color.red(partway.getPixel(bar.left.toInt() + 4, bar.center.y.toInt())) < Color.red(Color.DKGRAY))
        compose.onRoot().performTouchInput { up() }
        openDrawer()
        assertTrue(listOf("Mail", "Messages", "Chrome", "Phone", "Camera", "Notes", "Maps").all { texts(it).isNotEmpty() })
        // The white names read on the window's dark backdrop, seen where the grid ends.
        val shot = BitmapFactory.decodeFile(Shots.screenshot(compose.activity, File("target/screenshots/drawer.png")).path)
        // The sample is at half the width and four fifths down, and its luminance must be under
        // 0.2.
        assertTrue(ColorUtils.calculateLuminance(shot.getPixel(shot.width / 2, shot.height * 4 / 5)) < 0.2)
        compose.onNodeWithText("Search").performTextInput("ma")
        // "ma" matches Mail and Maps by name. Notes disappearing shows that the filter has been
        // applied.
        compose.waitUntil(5_000) { texts("Notes").isEmpty() }
        assertTrue(texts("Mail").isNotEmpty() && texts("Maps").isNotEmpty() && texts("Camera").isEmpty())
    }

    @Test fun tappingADockIconStartsThatApp() {
        home()
        compose.onAllNodesWithContentDescription("Mail").onFirst().performClick()
        assertEquals(ComponentName("com.mail", "com.mail.Main"), shadowOf(compose.activity).nextStartedActivity.component)
        // Once its activity is gone, on a device without an app store, the tap starts nothing.
        shadowOf(compose.activity.packageManager).removeActivity(ComponentName("com.mail", "com.mail.Main"))
        // With checks on, Robolectric refuses to start a component that no longer resolves, as a
        // device would.
        shadowOf(compose.activity.application).checkActivities(true)
        compose.onAllNodesWithContentDescription("Mail").onFirst().performClick()
        assertNull(shadowOf(compose.activity).nextStartedActivity)
    }

    @Test fun longPressMenuActions() {
        home()
        fun menuOn(name: String, action: String): Intent? {
            // Each menu opens on the first icon that carries the name.
            longPress(icons(name).first().center)
            compose.waitUntil(5_000) { texts(action).isNotEmpty() }
            compose.onAllNodesWithText(action).onFirst().performClick()
            compose.waitForIdle()
            return shadowOf(compose.activity).nextStartedActivity
        }
        menuOn("Mail", "App Info")!!.let {
            assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS" to "package:com.mail", it.action to it.dataString)
        }
        menuOn("Phone", "Uninstall")!!.let {
            assertEquals(Intent.ACTION_DELETE to "package:com.dialer", it.action to it.dataString)
            // The person cancels the system's uninstall screen; the menu closes.
            shadowOf(compose.activity).receiveResult(it, Activity.RESULT_CANCELED, null)
        }
        compose.waitUntil(5_000) { texts("Uninstall").isEmpty() }
        // Remove starts no activity. It takes Mail out of the dock and leaves three apps.
        assertNull(menuOn("Mail", "Remove"))
        compose.waitUntil(5_000) { dock() == listOf("Messages", "Chrome", "Phone") }

        openDrawer()
        // After Shortcut, swiping down closes the drawer, and Notes must then show above 0.7 of
        // the height.
        menuOn("Notes", "Shortcut")
        compose.onRoot().performTouchInput { swipeDown() }
        compose.waitUntil(5_000) { dock().isNotEmpty() && icons("Notes").any { it.top < height * 0.7f } }
    }

    /** Long-presses [from] and, before the menu's delay, drags it in steps through [via] to [to] and drops it there. */
    private fun drag(from: Offset, via: Offset, to: Offset) {
        // The first step passes 50 px at once, so the launcher's 800 ms (real time) long-click menu never opens.
        compose.onRoot().performTouchInput { down(from) }
        compose.mainClock.advanceTimeBy(600)
        // There are two legs of five steps each, 100 ms apart: from to via, then via to to.
        for ((a, b) in listOf(from to via, via to to)) for (step in 1..5) {
            compose.onRoot().performTouchInput { moveTo(a + (b - a) * (step / 5f)) }
            compose.mainClock.advanceTimeBy(100)
        }
        // The icon is held still at the target before the finger lifts.
        compose.mainClock.advanceTimeBy(500)
        compose.onRoot().performTouchInput { up() }
        compose.waitForIdle()
    }

    @Test fun dragFromTheDrawerToAHomeCellAndToTheDock() {
        openDrawer()
        // A second (real time) after the start, the launcher scans the apps again and renews the drawer's items; a drag held then is cancelled.
        Thread.sleep(2000)
        compose.waitForIdle()
        // Dragged out of the drawer, the home page comes back under the finger.
        drag(icons("Notes").first().center, Offset(50f, 650f), Offset(200f, 300f))
        compose.waitUntil(5_000) { dock().isNotEmpty() && icons("Notes").any { it.top < height * 0.7f } }
        openDrawer()
        // The drop lands at Chrome's x, 60 px above the bottom edge, which is inside the dock.
        drag(icons("Maps").first().center, Offset(350f, 600f), Offset(icons("Chrome").first().center.x, height - 60f))
        compose.waitUntil(5_000) { "Maps" in dock() }
    }

    @Test fun packageAddedAndRemoved() {
        openDrawer()
        DeviceApps.install(standIn.context, "com.games", "Games")
        // Robolectric sends no package broadcasts by itself, so the test sends the one the
        // launcher would get.
        standIn.context.sendBroadcast(Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.games")))
        compose.waitUntil(5_000) { texts("Games").isNotEmpty() }
        // Mail is announced as removed but stays installed in the package manager.
        standIn.context.sendBroadcast(Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.mail")))
        compose.waitUntil(5_000) { texts("Mail").isEmpty() }
        compose.onRoot().performTouchInput { swipeDown() }
        compose.waitUntil(5_000) { dock() == listOf("Messages", "Chrome", "Phone") }
    }

    @Test fun rightSwipePageShowsTheWeather() {
        home()
        assertFalse(weatherShown())
        compose.onRoot().performTouchInput { swipeRight() }
        // The weather page must report mainview_impression to the server, and the dock must leave
        // the screen.
        compose.waitUntil(10_000) { "mainview_impression" in standIn.eventNames() && weatherShown() && dock().isEmpty() }
    }

    @Test fun slideDownPanelShowsTheWeather() {
        home()
        compose.onRoot().performTouchInput { swipeDown() }
        compose.waitUntil(10_000) { weatherShown() && dock().isEmpty() }
    }

    @Test fun searchPillOpensWeatherSearch() {
        home()
        compose.onNodeWithText("Search the web").performClick()
        assertEquals(WeatherSearchActivity::class.java.name, shadowOf(compose.activity).nextStartedActivity.component?.className)
    }

    @Test fun homeKeyReturnsToHome() {
        openDrawer()
        // This is the broadcast the system sends for Home, with the reason homekey.
        standIn.context.sendBroadcast(Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"))
        compose.waitUntil(5_000) { texts("Notes").isEmpty() && dock().isNotEmpty() }
    }
}
