/*
 * Reports sliding-down panel visibility from the vertical pager's current page, collected as a
 * flow until the coroutine is cancelled. Page 0 signals shown, while page 1 signals hidden only
 * when the previous page was 0, tracked in the caller-owned lastVerticalPage. A null observer
 * turns every signal into a no-op, though the page is still recorded.
 */
package tech.drasator

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshotFlow
import kotlin.jvm.internal.Ref
import tech.drasator.common.ScreenVisibilityObserver

@OptIn(ExperimentalFoundationApi::class)
internal suspend fun syncVerticalPage(
    homeScreenVerticalPagerState: PagerState,
    slidingDownPanelComposableCallback: ScreenVisibilityObserver?,
    lastVerticalPage: Ref.IntRef,
) {
    snapshotFlow { homeScreenVerticalPagerState.currentPage }
        .collect { page ->
            when (page) {
                0 -> {
                    slidingDownPanelComposableCallback?.onScreenShown()
                }

                1 -> {
                    if (lastVerticalPage.element == 0) {
                        slidingDownPanelComposableCallback?.onScreenHidden()
                    }
                }
            }
            lastVerticalPage.element = page
        }
}
