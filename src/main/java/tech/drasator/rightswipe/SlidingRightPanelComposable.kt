package tech.drasator.rightswipe

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer

/**
 * The right-swipe page: the caller's composable over the whole page, faded in by [alpha] as the
 * pager settles on it.
 */
@Composable
fun SlidingRightPanelComposable(
    alpha: Float,
    rightSwipeComposable: @Composable () -> Unit,
) {
    // Alpha is set on the graphics layer, so the whole page fades as one layer and not child by
    // child.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .graphicsLayer { this.alpha = alpha }
    ) {
        rightSwipeComposable()
    }
}
