package com.belvator.weatherlauncherandroidapp

import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.SemanticsNodeInteractionCollection
import androidx.compose.ui.test.hasAnyChild
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDisplayed
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeRight
import com.belvator.weatherlauncherandroidapp.utils.PreferencesManager
import org.junit.Rule
import org.junit.rules.RuleChain
import org.robolectric.annotation.GraphicsMode

/** MainActivity with the walkthrough done and the stand-in answering, and the moves the weather page's tests make. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
abstract class WeatherPageTest {
    /**
     * Each test starts at home, with the walkthrough already stored as done.
     */
    protected val standIn = StandInRule { hasCompletedWalkthrough = true }
    protected val compose = createAndroidComposeRule<MainActivity>()
    @get:Rule val rules: RuleChain = RuleChain.outerRule(standIn).around(compose)

    /**
     * Read fresh each time so a value stored by the activity is seen.
     */
    protected val preferences get() = PreferencesManager(compose.activity)

    /** Swipes from the home screen to the right-swipe page, the weather page. */
    protected fun openWeather() {
        // A right swipe on the first root brings up the weather page.
        compose.onAllNodes(isRoot())[0].performTouchInput { swipeRight() }
        compose.waitForIdle()
    }

    protected fun count(text: String, substring: Boolean = false) =
        compose.onAllNodesWithText(text, substring).fetchSemanticsNodes().size

    /** Scrolls the weather list, as a user does, until the text shows. */
    protected fun scrollTo(text: String) {
        // The weather list is the scrollable node whose child holds the location button; the last
        // one that is displayed is used.
        val lists = compose.onAllNodes(hasScrollToNodeAction() and hasAnyChild(hasContentDescription("location")))
        // Held by its id: once scrolled, the list no longer holds the top bar that found it.
        val id = lists[lists.fetchSemanticsNodes().indices.last { lists[it].isDisplayed() }].fetchSemanticsNode().id
        compose.onNode(SemanticsMatcher("the weather list") { it.id == id }).performScrollToNode(hasText(text))
    }

    /** The copy that is on screen, of nodes that the weather page's two copies both hold. */
    protected fun shown(nodes: SemanticsNodeInteractionCollection): SemanticsNodeInteraction {
        val all = nodes.fetchSemanticsNodes().indices.map { nodes[it] }
        return all.firstOrNull { it.isDisplayed() } ?: all.first()
    }
}
