/*
 * Runs MainActivity's first launch against StandInServer and checks what it stores and sends. The
 * stored UUID must be 32 lowercase hex digits, the user class today's date as yyyyMMdd, and
 * first_open must carry that same UUID.
 */
package com.belvator.weatherlauncherandroidapp

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.belvator.weatherlauncherandroidapp.utils.PreferencesManager
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's start, as a user starts it: MainActivity with the stand-in server answering. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val standIn = StandInRule()
    private val compose = createAndroidComposeRule<MainActivity>()
    /**
     * The chain makes standIn the outer rule, so the server and base URL are up before the
     * activity starts and are torn down only after it ends.
     */
    @get:Rule val rules: RuleChain = RuleChain.outerRule(standIn).around(compose)

    @Test fun firstLaunchStoresUuidAndUserClassAndSendsFirstOpen() {
        // The stored values are read only after both events have reached the server; waitUntil
        // fails after 10 s.
        compose.waitUntil(10_000) { "first_open" in standIn.eventNames() && "no_fb_deep_link_present_on_install" in standIn.eventNames() }
        val preferencesManager = PreferencesManager(compose.activity)
        assertTrue(preferencesManager.uuid!!.matches(Regex("[0-9a-f]{32}")))
        assertEquals(LocalDate.now().format(DateTimeFormatter.ofPattern("yyyyMMdd")), preferencesManager.userClass)
        val first = standIn.server.events().first { it["event"].asString == "first_open" }
        assertEquals(preferencesManager.uuid, first["uuid"].asString)
        assertTrue("app_open" in standIn.eventNames())
        compose.onNodeWithText("Continue").performClick()
    }
}
