/*
 * Tests WeatherSearchActivity alone against StandInServer. Typing fetches suggestions, and each
 * impression must reach the server only once even when typing reorders the list. Submitting opens
 * a view intent whose q parameter is the typed query, and the close button sends searchview_closed
 * and finishes the activity.
 */
package com.belvator.weatherlauncherandroidapp

import android.content.Intent
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** WeatherSearchActivity, which the home screen's search bar opens, with the stand-in answering. */
@RunWith(RobolectricTestRunner::class)
class WeatherSearchTest {
    private val standIn = StandInRule()
    private val compose = createAndroidComposeRule<WeatherSearchActivity>()
    /**
     * standIn is the outer rule, so the base URL is set before WeatherSearchActivity starts.
     */
    @get:Rule val rules: RuleChain = RuleChain.outerRule(standIn).around(compose)

    private fun waitFor(text: String) = compose.waitRunningMainLooper { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test fun typedTextGetsSuggestionsSubmitOpensTheSearchUrlAndCloseFinishes() {
        val field = compose.onNode(hasSetTextAction())
        // Typing on moves a suggestion up the list; its impression is not sent again.
        field.performTextInput("r")
        waitFor("hurricane tracker")
        field.performTextInput("a")
        waitFor("travel insurance")
        // This is read after both answers are shown, so it covers the impressions from both the
        // "r" list and the "ra" list.
        val impressions = standIn.server.impressions().toList()
        assertEquals(impressions.distinct(), impressions)
        // The field is cleared so that the submitted query is "ski" alone, not appended to "ra".
        field.performTextClearance()
        field.performTextInput("ski")
        waitFor("ski resorts")
        field.performImeAction()
        val intent = shadowOf(compose.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // The search URL carries the query as its q parameter.
        assertEquals("ski", intent.data!!.getQueryParameter("q"))
        // The close button has no text of its own; it is the clickable node next to the text
        // field.
        compose.onNode(hasClickAction() and hasAnySibling(hasSetTextAction())).performClick()
        compose.waitRunningMainLooper { "searchview_closed" in standIn.eventNames() }
        // Finishing is checked only after the event arrives, since close both sends it and ends
        // the activity.
        assertTrue(compose.activity.isFinishing)
    }
}
