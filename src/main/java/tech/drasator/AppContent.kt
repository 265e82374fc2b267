/*
 * Builds the home screen's navigation graph with three destinations (walkthrough, search, and a
 * home route carrying three path arguments) inside a NavHost bound to the supplied controller.
 * AppContent stores every input, and its invoke renders the graph unless the changed bits and the
 * composer allow the work to be skipped. The start destination is the walkthrough while a
 * walkthrough composable exists, and the home route otherwise. The home destination passes its
 * back stack entry and the stored values through HomeContent to BackStackContent.
 */
package tech.drasator

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import tech.drasator.common.ScreenVisibilityListener
import tech.drasator.common.ScreenVisibilityObserver
import tech.drasator.common.SearchClickListener

@Composable
private fun WalkthroughContent(walkthroughComposable: (@Composable () -> Unit)?, dirty: Int) {
    // When no walkthrough composable is given, this destination renders nothing.
    walkthroughComposable?.let {
        walkthroughComposable()
    }
}

@Composable
private fun SearchContent(onSearchOpenComposable: @Composable () -> Unit, dirty: Int) {
    onSearchOpenComposable()
}

@Composable
private fun AnimatedContentScope.HomeContent(
    backStackEntry: NavBackStackEntry,
    homeScreen: HomeScreen,
    slidingDownPanelComposable: (@Composable () -> Unit)?,
    slidingDownCallback: ScreenVisibilityObserver?,
    rightSwipeComposable: @Composable () -> Unit,
    rightSwipeCallBack: ScreenVisibilityListener,
    isRightSwipeEdgeScrollingEnabled: Boolean,
    rightSwipeSystemBarsColor: Long,
    isSystemBarsAppearanceLight: Boolean,
    isSearchEnabled: Boolean,
    screenSearchCallback: SearchClickListener?,
    dirty: Int,
    dirty1: Int
) {
    // BackStackContent is built from the stored values, and its result is called with this
    // animated scope and the entry, which carries the arguments parsed from the home route.
    BackStackContent(
        homeScreen,
        slidingDownPanelComposable,
        slidingDownCallback,
        rightSwipeComposable,
        rightSwipeCallBack,
        isRightSwipeEdgeScrollingEnabled,
        // rightSwipeSystemBarsColor holds the packed value of a Color
        Color(rightSwipeSystemBarsColor.toULong()),
        isSystemBarsAppearanceLight,
        isSearchEnabled,
        screenSearchCallback
    ).invoke(this, backStackEntry)
}

/**
 * Holds every input the graph needs; dirty and dirty1 are only passed on to the destination
 * helpers, which do not read them.
 */
internal class AppContent(
    private val walkthroughComposable: (@Composable() () -> Unit)?,
    private val navController: NavHostController,
    private val dirty: Int,
    private val onSearchOpenComposable: @Composable() () -> Unit,
    private val homeScreen: HomeScreen,
    private val slidingDownPanelComposable: (@Composable() () -> Unit)?,
    private val slidingDownCallback: ScreenVisibilityObserver?,
    private val rightSwipeComposable: @Composable() () -> Unit,
    private val rightSwipeCallBack: ScreenVisibilityListener,
    private val isRightSwipeEdgeScrollingEnabled: Boolean,
    private val rightSwipeSystemBarsColor: Long,
    private val isSystemBarsAppearanceLight: Boolean,
    private val isSearchEnabled: Boolean,
    private val screenSearchCallback: SearchClickListener?,
    private val dirty1: Int
) {
    @Composable
    fun invoke(composer: Composer, changed: Int) {
        // The body runs unless the masked changed bits equal 2 and the composer may skip. For
        // example, changed 2 gives 2 and 11 = 2, so a skipping composer jumps to the group end,
        // while changed 3 gives 3 and the body runs.
        if ((changed and 11) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    314262060,
                    changed,
                    -1,
                    "tech.drasator.HomeScreen.App.<anonymous> (HomeScreen.kt:82)"
                )
            }
            // The home route encodes the current vertical home page, horizontal page 1 and no
            // right-swipe animation; with HomePageState.currentPage 1 it reads HOME/1/1/false.
            val homeRoute = "HOME".plus("/${HomePageState.currentPage}/1/false")
            val startRoute =
                (if (walkthroughComposable != null) "WALKTHROUGH" else homeRoute)
            // remember keeps the first computed route across recompositions, so a walkthrough
            // start stays in place while walkthroughComposable is present.
            val startRouteState =
                remember { mutableStateOf(startRoute) }
            // Once no walkthrough is supplied, the stored start route is overwritten with the
            // current home route, and NavHost receives that value as its startDestination.
            if (walkthroughComposable == null) {
                startRouteState.value = homeRoute
            }
            NavHost(
                navController = navController,
                startDestination = startRouteState.value
            ) {
                composable(
                    "WALKTHROUGH"
                ) {
                    WalkthroughContent(walkthroughComposable = walkthroughComposable, dirty)
                }
                // The search destination ignores its back stack entry and only renders the
                // supplied search composable.
                composable(
                    "SEARCH"
                ) { backStackEntry ->

                    SearchContent(onSearchOpenComposable = onSearchOpenComposable, dirty)
                }
                // The three path segments must match the route built above, and each is parsed
                // with the declared type: the two page indexes as String and the animation flag as
                // Boolean.
                composable(
                    "HOME".plus("/{verticalPageIndex}/{horizontalPageIndex}/{showRightSwipeAnimation}"),
                    arguments = listOf(
                        navArgument("verticalPageIndex", StringNavArgument()),
                        navArgument("horizontalPageIndex", HorizontalPageIndexNavArgument()),
                        navArgument("showRightSwipeAnimation") { type = NavType.BoolType },
                    ),
                ) { backStackEntry ->
                    HomeContent(
                        backStackEntry = backStackEntry,
                        homeScreen = homeScreen,
                        slidingDownPanelComposable = slidingDownPanelComposable,
                        slidingDownCallback = slidingDownCallback,
                        rightSwipeComposable = rightSwipeComposable,
                        rightSwipeCallBack = rightSwipeCallBack,
                        isRightSwipeEdgeScrollingEnabled = isRightSwipeEdgeScrollingEnabled,
                        rightSwipeSystemBarsColor = rightSwipeSystemBarsColor,
                        isSystemBarsAppearanceLight = isSystemBarsAppearanceLight,
                        isSearchEnabled = isSearchEnabled,
                        screenSearchCallback = screenSearchCallback,
                        dirty = dirty,
                        dirty1 = dirty1
                    )
                }
            }
            // Ends the trace section opened above, again only while tracing is in progress.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // When skipping, the previously emitted group is kept as it is and no route or NavHost
            // work runs.
            composer.skipToGroupEnd()
        }
    }
}
