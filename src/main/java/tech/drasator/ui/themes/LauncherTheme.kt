/*
 * Paints the status and navigation bars from the horizontal pager's position and sets their icon
 * appearance after each composition. The bar color is the given color faded by how far the pager
 * has moved between pages 0 and 1, and fully transparent otherwise. Icons follow the given flag
 * only on page 0.
 */
package tech.drasator.ui.themes

import android.view.Window
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.WindowInsetsControllerCompat

@Composable
fun ApplySystemBarsColor(
    isSystemBarsAppearanceLight: Boolean,
    systemBarsColor: Color,
    window: Window,
    horizontalPagerState : PagerState
) {
    // Only ever used at alpha 0, so its hue has no visible effect.
    val start = Color.White
    val target = systemBarsColor

    // Fade the bar color in and out while swiping between the first two pages
    val barColor = if (horizontalPagerState.currentPageOffsetFraction < 0f && horizontalPagerState.currentPage == 1)
        // Example: on page 1 with offset -0.3, alpha is 0.3.
        target.copy(alpha = kotlin.math.abs(horizontalPagerState.currentPageOffsetFraction))
    else if (horizontalPagerState.currentPageOffsetFraction >= 0f && horizontalPagerState.currentPage == 0)
        // Example: on page 0 with offset 0.25, alpha is 0.75; offset 0 gives the full color.
        target.copy(alpha = 1 - kotlin.math.abs(horizontalPagerState.currentPageOffsetFraction))
    else
        start.copy(alpha = 0f)

    // Runs after every successful recomposition, so pager movement read above pushes new values to
    // the window.
    SideEffect {
        val insetsController = WindowInsetsControllerCompat(window, window.decorView)

        if (horizontalPagerState.currentPage == 0) { // Show color only on homepage
            insetsController.isAppearanceLightStatusBars = isSystemBarsAppearanceLight
            insetsController.isAppearanceLightNavigationBars = isSystemBarsAppearanceLight
        } else { // If not on homepage, always use light bar icons
            insetsController.isAppearanceLightStatusBars = false
            insetsController.isAppearanceLightNavigationBars = false
        }

        window.statusBarColor = barColor.toArgb()
        window.navigationBarColor = barColor.toArgb()
    }
}
