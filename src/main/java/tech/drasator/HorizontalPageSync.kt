/*
 * Reports right-swipe screen visibility by collecting the horizontal pager's current page as a
 * flow, suspending until the coroutine is cancelled. Page 0 sets userSwipedRight and signals
 * shown, while page 1 signals hidden only directly after page 0. lastHorizontalPage is owned by
 * the caller and updated after each page, so it must persist between emissions.
 */
package tech.drasator

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlin.jvm.internal.Ref
import tech.drasator.common.ScreenVisibilityListener

@OptIn(ExperimentalFoundationApi::class)
internal suspend fun syncHorizontalPage(
    homeScreenHorizontalPagerState: PagerState,
    rightSwipeCallback: ScreenVisibilityListener,
    lastHorizontalPage: Ref.IntRef,
    userSwipedRight: MutableState<Boolean>,
) {
    snapshotFlow { homeScreenHorizontalPagerState.currentPage }
        .collect { page ->
            when (page) {
                0 -> {
                    userSwipedRight.value = true
                    rightSwipeCallback.onScreenShown()
                }

                1 -> {
                    if (lastHorizontalPage.element == 0) {
                        rightSwipeCallback.onScreenHidden()
                    }
                }
            }
            lastHorizontalPage.element = page
        }
}
