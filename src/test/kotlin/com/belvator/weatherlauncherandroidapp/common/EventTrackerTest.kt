/*
 * Tests EventTracker.trackEvent on its own, outside any activity. Each test points the base URL
 * property at a fresh StandInServer before it runs and clears it after. The posted event must
 * carry the stored UUID and user class, the product id, the event source and each extra parameter
 * as top-level fields.
 */
package com.belvator.weatherlauncherandroidapp.common

import androidx.test.core.app.ApplicationProvider
import com.belvator.weatherlauncherandroidapp.runMainLooperUntil
import com.belvator.weatherlauncherandroidapp.utils.PreferencesManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.StandInServer

/**
 * The framework Application is used instead of the manifest's, so only the code under test runs at
 * start.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EventTrackerTest {
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = StandInServer.start()
        System.setProperty("weatherlauncher.baseUrl", server.url())
    }

    @After
    fun tearDown() {
        // The property is cleared before the server stops, and a failing test still runs this
        // method.
        System.clearProperty("weatherlauncher.baseUrl")
        server.stop()
    }

    @Test
    fun eventIsPostedWithTheStoredUuidAndUserClass() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val preferencesManager = PreferencesManager(context)
        preferencesManager.uuid = "0123456789abcdef0123456789abcdef"
        preferencesManager.userClass = "20250101"

        // trackEvent returns before the post is made, so the result is polled for below.
        EventTracker.trackEvent(context, "menu_settings_click", "drawer", mapOf("type" to "test"))

        // runMainLooperUntil fails after 10 s. single() then also fails if the event arrived more
        // than once.
        runMainLooperUntil { server.events().any { it["event"].asString == "menu_settings_click" } }
        val event = server.events().single { it["event"].asString == "menu_settings_click" }
        assertEquals("0123456789abcdef0123456789abcdef", event["uuid"].asString)
        assertEquals("20250101", event["userclass"].asString)
        assertEquals(EventTracker.PRODUCT_ID, event["productid"].asString)
        assertEquals("drawer", event["eventsource"].asString)
        assertEquals("test", event["type"].asString)
    }
}
