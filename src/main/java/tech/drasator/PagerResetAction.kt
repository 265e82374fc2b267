/*
 * When invoked, launches one coroutine in screenScope that animates the home pagers back, first
 * the horizontal pager to page 1 and then the vertical pager to HomePageState.currentPage. Each
 * animation is skipped if that pager is already on its target page, and the second starts only
 * after the first finishes because animateScrollToPage suspends.
 */
package tech.drasator

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalFoundationApi::class)
internal class PagerResetAction(
    private val screenScope: CoroutineScope,
    private val homeScreenHorizontalPagerState: PagerState,
    private val homeScreenVerticalPagerState: PagerState
) : Function0<Unit> {
    override fun invoke() {
        screenScope.launch(context = EmptyCoroutineContext) {
            if (homeScreenHorizontalPagerState.currentPage != 1) {
                homeScreenHorizontalPagerState.animateScrollToPage(page = 1)
            }
            // The vertical pager goes back to the home page, whichever page that is.
            if (homeScreenVerticalPagerState.currentPage != HomePageState.currentPage) {
                homeScreenVerticalPagerState.animateScrollToPage(page = HomePageState.currentPage)
            }
        }
    }
}
