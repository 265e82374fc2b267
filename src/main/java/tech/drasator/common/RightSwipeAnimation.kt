/*
 * Plays a Lottie animation from a raw resource, centered in a box that fills the available space.
 * The caller's modifier is applied to both the box and the animation. The default resource is a
 * right-swipe animation.
 */
package tech.drasator.common

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import tech.drasator.R

@Suppress("AvoidMagicNumbers")
@Composable
fun RightSwipeAnimation(
    modifier: Modifier = Modifier,
    animationResource: Int = R.raw.right_swipe_animation,
) {
    // The composition is remembered across recompositions and arrives through state, so the
    // animation redraws once loading finishes.
    val  composition by rememberLottieComposition(LottieCompositionSpec.RawRes(animationResource))

    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        // Int.MAX_VALUE iterations keep the animation repeating for as long as it stays composed.
        LottieAnimation(
            modifier = modifier,
            composition = composition,
            iterations = Int.MAX_VALUE
        )
    }
}
