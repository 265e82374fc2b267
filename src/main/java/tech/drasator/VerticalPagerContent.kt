/*
 * Lays out the vertical home pager: panel, home and all apps in that order, or just home and all
 * apps when no panel is given. Home supplies both pager states and the content lambdas, and
 * Content must be called within a BoxScope.
 */
package tech.drasator

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.runtime.Composable

internal class VerticalPagerContent(
    private val homeScreenVerticalPagerState: PagerState,
    private val homeScreenHorizontalPagerState: PagerState,
    private val nestedScrollConnection: HomeScreenHomeNestedScrollConnection,
    private val slidingDownPanelComposable: (@Composable () -> Unit)?,
    private val homeScreenComposable: @Composable () -> Unit,
    private val allAppsComposable: @Composable () -> Unit,
) {

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun BoxScope.Content() {
        // beyondViewportPageCount = 3 keeps all of the two or three pages composed. Vertical
        // swiping is disabled while the horizontal pager shows page 0.
        VerticalPager(
            state = homeScreenVerticalPagerState,
            beyondViewportPageCount = 3,
            userScrollEnabled = homeScreenHorizontalPagerState.currentPage != 0,
            pageNestedScrollConnection = nestedScrollConnection,
            pageContent = { page ->
                if (slidingDownPanelComposable == null)
                    when (page) {
                        0 -> homeScreenComposable()
                        1 -> allAppsComposable()
                    }
                else
                    when (page) {
                        0 -> slidingDownPanelComposable()
                        1 -> homeScreenComposable()
                        2 -> allAppsComposable()
                    }
            }
        )
    }
}
