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
        // The scrolls run one after another in one coroutine, so the vertical scroll waits until
        // the horizontal animation has finished.
        screenScope.launch(context = EmptyCoroutineContext) {
            if (homeScreenHorizontalPagerState.currentPage != 1) {
                homeScreenHorizontalPagerState.animateScrollToPage(page = 1)
            }
            // The check is against page 1, but the target is HomePageState.currentPage, so a pager
            // already on page 1 is never scrolled even if that value differs.
            if (homeScreenVerticalPagerState.currentPage != 1) {
                homeScreenVerticalPagerState.animateScrollToPage(page = HomePageState.currentPage)
            }
        }
    }
}
