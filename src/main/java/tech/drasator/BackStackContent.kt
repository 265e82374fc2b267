/*
 * Turns a navigation back-stack entry into the home screen: page indices and the swipe-animation
 * flag come from the entry's arguments, defaults fill any gap, and screen.Home is composed with
 * the stored panels, callbacks and colours inside a composition local and the device-profile
 * provider.
 */
package tech.drasator

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavBackStackEntry
import tech.drasator.broadcastreceiver.ProvideDeviceProfileManger
import tech.drasator.common.ScreenVisibilityListener
import tech.drasator.common.ScreenVisibilityObserver
import tech.drasator.common.SearchClickListener

/**
 * Holds everything fixed at construction, so each invoke only supplies the per-entry page
 * position.
 */
internal class BackStackContent(
    private val screen: HomeScreen,
    private val slidingDownPanelComposable: (@Composable () -> Unit)?,
    private val slidingDownCallback: ScreenVisibilityObserver?,
    private val rightSwipeComposable: @Composable () -> Unit,
    private val rightSwipeCallBack: ScreenVisibilityListener,
    private val isRightSwipeEdgeScrollingEnabled: Boolean,
    private val rightSwipeSystemBarsColor: Color,
    private val isSystemBarsAppearanceLight: Boolean,
    private val isSearchEnabled: Boolean,
    private val screenSearchCallback: SearchClickListener?
) {

    @Composable
    fun invoke(
        contentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // Indices arrive as strings and toInt throws on non-numeric text. Example:
        // verticalPageIndex "2" with no horizontal index gives verticalIndex 2 and horizontalIndex
        // 1.
        val verticalPageIndex = backStackEntry.arguments?.getString("verticalPageIndex")
        val horizontalPageIndex = backStackEntry.arguments?.getString("horizontalPageIndex")
        var verticalIndex =
            verticalPageIndex?.toInt()
                ?: HomePageState.currentPage
        var horizontalIndex =
            horizontalPageIndex?.toInt() ?: 1
        // Bundle.getBoolean already returns false for a missing key; the elvis only covers a null
        // arguments bundle.
        val showRightSwipeAnimation =
            backStackEntry.arguments?.getBoolean("showRightSwipeAnimation") ?: false
        // Without any page index, start on the current vertical page and the main horizontal page
        if (verticalPageIndex == null &&
            horizontalPageIndex == null
        ) {
            verticalIndex = HomePageState.currentPage
            horizontalIndex = 1
        }


        // The local carries HomePageState.currentPage, not verticalIndex, so they differ when the
        // route names a vertical page.
        CompositionLocalProvider(LocalHomeScreenVerticalPage provides HomePageState.currentPage) {
            ProvideDeviceProfileManger(screen) {
                screen.Home(
                    showRightSwipeAnimation = showRightSwipeAnimation,
                    slidingDownPanelComposable,
                    slidingDownCallback,
                    rightSwipeComposable,
                    rightSwipeCallBack,
                    isRightSwipeEdgeScrollingEnabled = isRightSwipeEdgeScrollingEnabled,
                    rightSwipeSystemBarsColor,
                    isSystemBarsAppearanceLight,
                    isSearchEnabled,
                    screenSearchCallback,
                    horizontalPage = horizontalIndex,
                    verticalPage = verticalIndex
                )
            }
        }
    }
}
