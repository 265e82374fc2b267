package tech.drasator

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Scrolls both home pagers to the given pages; the caller supplies the horizontal page first.
 */
internal class PagerScrollAction(
    private val screenScope: CoroutineScope,
    private val homeScreenHorizontalPagerState: PagerState,
    private val homeScreenVerticalPagerState: PagerState,
) : Function2<Int, Int, Unit> {
    /**
     * Returns at once; the scrolls run later in screenScope and stop if that scope is cancelled.
     */
    override fun invoke(
        horizontalPageToScroll: Int,
        verticalPageToScroll: Int,
    ) {
        // Horizontal scroll finishes before vertical starts, since both run sequentially in one
        // coroutine.
        screenScope.launch {
            homeScreenHorizontalPagerState.animateScrollToPage(horizontalPageToScroll)
            homeScreenVerticalPagerState.animateScrollToPage(verticalPageToScroll)
        }
    }
}
