/*
 * Shows or hides content through AnimatedVisibility, driven by the visible flag. Entering uses a
 * 300 ms tween. Exiting uses a medium-low stiffness spring that moves the content to the right,
 * with a one-pixel visibility threshold.
 */
package tech.drasator.common

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideIn
import androidx.compose.animation.slideOut
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.IntOffset

@Suppress("AvoidMagicNumbers")
@Composable
fun SlideAnimation(
    visible: Boolean,
    content: @Composable () -> Unit,
) {
    AnimatedVisibility(
        visible = visible,
        enter = slideIn(animationSpec = tween(300)) { _ ->
            IntOffset(0, 0)
        },
        exit = slideOut(
            animationSpec = spring(
                stiffness = Spring.StiffnessMediumLow,
                visibilityThreshold = IntOffset(1, 1),
            ),
        ) {
            // The exit target is half the content width, so a 400 px wide item slides 200 px
            // right, and integer division drops any odd pixel.
            IntOffset(it.width / 2, 0)
        },
    ) { content() }
}
