/*
 * Builds the launcher home screen as a horizontal pager: page 0 holds a sliding right-swipe panel
 * and every other page shows app icons. HomeScreenComposable wraps HomeScreenPages and dims it to
 * alpha 0.1 while the long-press state from AppLongPressViewModel is true, then draws AppLongPress
 * on top. HomeScreenPages gets the page count from HomescreenPagerViewModel's flow. From the
 * horizontal pager's current page and offset it derives one fade value, rightSwipeAlphaValue. The
 * panel uses that value as its alpha, while the first app page, the drop-down indicator, search,
 * page dots and hotseat use one minus it and slide right as page 0 comes in.
 */
package tech.drasator.home

import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import kotlin.math.abs
import kotlinx.coroutines.launch
import tech.drasator.common.AppLongPress
import tech.drasator.common.AppLongPressViewModel
import tech.drasator.common.HomescreenPagerViewModel
import tech.drasator.common.RightSwipeAnimation
import tech.drasator.common.SearchClickListener
import tech.drasator.LocalHomeScreenVerticalPage

/**
 * Shows the home pages inside a layer whose alpha follows the long-press state, and draws the
 * long-press UI for the chosen item over the dimmed pages.
 */
@Composable
fun HomeScreenComposable(
    activity: ComponentActivity,
    showRightSwipeAnimation: Boolean,
    hasUserSwipedRight: Boolean,
    horizontalPagerState: PagerState,
    verticalPagerState: PagerState,
    rightSwipeComposable: @Composable () -> Unit,
    isRightSwipeEdgeScrollingEnabled: Boolean,
    isSearchEnabled: Boolean,
    homeScreenSearchCallback: SearchClickListener? = null,
) {
    val lpViewModel: AppLongPressViewModel = hiltViewModel()
    // The state object is taken once from the view model, and reading lpState.value below makes
    // this composable recompose whenever the pair changes.
    val lpState = remember {lpViewModel.homeScreenLongPressState}
    // Starts at 0 and is set to 0.1 or 1 during each composition below; the graphicsLayer lambda
    // reads it when drawing.
    val alphaValue = remember { mutableFloatStateOf(0f) }

    Box(modifier = Modifier.fillMaxSize()) {
        Box(
            modifier = Modifier
                .graphicsLayer { alpha = alphaValue.floatValue }
                .fillMaxSize()
        ) {
            HomeScreenPages(
                activity = activity,
                hasUserSwipedRight = hasUserSwipedRight,
                showRightSwipeAnimation = showRightSwipeAnimation,
                horizontalPagerState = horizontalPagerState,
                verticalPagerState = verticalPagerState,
                rightSwipeComposable = rightSwipeComposable,
                isRightSwipeEdgeScrollingEnabled = isRightSwipeEdgeScrollingEnabled,
                isSearchEnabled = isSearchEnabled,
                homeScreenSearchCallback = homeScreenSearchCallback,
            )
        }

    // check user long pressed any app
    if(lpState.value.first) {
        // dim the homescreen pager to highlight the selected long pressed item
        alphaValue.floatValue = .1f
        // The flag can be true while the item is null; in that case the pages are only dimmed and
        // no long-press UI is drawn.
        val item = lpState.value.second
        if(item != null) {
            AppLongPress(activity, item)
        }
    } else {
        alphaValue.floatValue = 1f
    }
    }
}

/**
 * Lays out the pager with the right-swipe panel and app pages, then overlays the drop-down
 * indicator and the bottom column. All the overlays fade and shift with the same swipe progress.
 */
@Composable
fun HomeScreenPages(
    activity: ComponentActivity,
    hasUserSwipedRight: Boolean,
    showRightSwipeAnimation: Boolean,
    horizontalPagerState: PagerState,
    verticalPagerState: PagerState,
    rightSwipeComposable: @Composable () -> Unit,
    isRightSwipeEdgeScrollingEnabled: Boolean = false,
    isSearchEnabled: Boolean,
    homeScreenSearchCallback: SearchClickListener? = null,
) {

    val hvModel: HomescreenPagerViewModel = hiltViewModel()
    Box {

        // max pages depending of apps in db
        val maxPageNumber =
            hvModel.maxPageNumberInDbState.collectAsState().value

        // Keyed on maxPageNumber, so each new value from the database flow replaces this state and
        // the pager, the dots and HomeScreenApps all receive the new count.
        val pageCount = remember(maxPageNumber) { mutableIntStateOf(maxPageNumber) }

        val context = LocalContext.current
        // The width is in pixels, the same unit as the drag positions it is compared with below.
        val screenWidth = context.resources.displayMetrics.widthPixels
        // A counter that is only ever incremented; each increment changes the LaunchedEffect key,
        // which cancels and restarts the scroll back to page 1.
        val triggerScroll = remember { mutableIntStateOf(0) }

        // scroll the pager back to the main page when the user drags near the right edge of the right swipe screen
        if (isRightSwipeEdgeScrollingEnabled) {
            // The effect also runs on first composition with key 0, so with edge scrolling enabled
            // the pager is animated to page 1 at start.
            LaunchedEffect(triggerScroll.intValue) {
                horizontalPagerState.animateScrollToPage(1)
            }
        }

        val rightSwipeAlphaValue = remember { mutableFloatStateOf(0f) }
        // Fade value of the panel, 0 on the app page and 1 on the panel. For example, currentPage
        // 1 with offset -0.3 gives 0.3, and currentPage 0 with offset 0.4 gives 0.6. Around the
        // page switch, page 1 at -0.5 and page 0 at 0.5 both give 0.5, so the value stays
        // continuous.
        rightSwipeAlphaValue.floatValue =
            if (horizontalPagerState.currentPage == 1 && horizontalPagerState.currentPageOffsetFraction < 0f) {
                abs(horizontalPagerState.currentPageOffsetFraction)
            } else if (horizontalPagerState.currentPage == 0) {
                1 - horizontalPagerState.currentPageOffsetFraction
            } else {
                0f
            }

        // With edge scrolling enabled, swiping is turned off on page 0, and leaving the panel then
        // only happens through the edge drag below.
        val userScrollEnabled =
            (!isRightSwipeEdgeScrollingEnabled || horizontalPagerState.currentPage != 0)

        HorizontalPager(
            state = horizontalPagerState,
            modifier = Modifier.pointerInput(isRightSwipeEdgeScrollingEnabled) {
                if (isRightSwipeEdgeScrollingEnabled) {
                    // Each drag event is consumed, and every event on page 0 that lands within 200
                    // px of the right edge bumps the trigger, restarting the scroll to page 1.
                    detectHorizontalDragGestures { change, _ ->
                        change.consume()
                        val x = change.position.x
                        if (horizontalPagerState.currentPage == 0 && x > screenWidth - 200) {
                            triggerScroll.intValue += 1
                        }
                    }
                }
            },
            beyondViewportPageCount = pageCount.intValue,
            userScrollEnabled = userScrollEnabled,
            pageNestedScrollConnection = object : NestedScrollConnection {},
        ) { page ->
            // -----------            Right swipe screen (horizontal page 0)        ----------
            if (page == 0) {
                // Page 0 receives the fade value directly, so the panel fades in as the user
                // swipes toward it.
                tech.drasator.rightswipe.SlidingRightPanelComposable(
                    alpha = rightSwipeAlphaValue.floatValue,
                    rightSwipeComposable = rightSwipeComposable
                )
            } else {
                // -----------            Main Pager (horizontal page 1)        ----------

                Column(
                    modifier = Modifier
                        .fillMaxSize(),
                    verticalArrangement = Arrangement.Top
                ) {
                    Box {
                        // Show intro right swipe optional animation
                        if (showRightSwipeAnimation && !hasUserSwipedRight) {
                            RightSwipeAnimation()
                        }
                        Column(
                            modifier = Modifier
                                .graphicsLayer {
                                    // Only page 1, next to the panel, fades with the swipe; pages
                                    // after it stay fully opaque.
                                    alpha = if (page == 1) {
                                        1 - (rightSwipeAlphaValue.floatValue)
                                    } else {
                                        1f
                                    }
                                }
                                .fillMaxSize(),
                            verticalArrangement = Arrangement.Top
                        ) {
                            // distance below top
                            Spacer(modifier = Modifier.height(50.dp))
                            // HomeScreenApps gets the page index and the current page count to
                            // choose what it shows.
                            HomeScreenApps(activity, page, horizontalPagerState, pageCount.intValue)
                        }
                    }
                }
            }
        }

        val screenScope = rememberCoroutineScope()

        // Distance of the pager from page 0 in pages, for example 1 on page 1, 0.5 halfway and 0
        // on the panel.
        val rightSlideOffset = horizontalPagerState.getOffsetDistanceInPages(0)

        // Shifts the overlays right as the panel appears: distance 1 gives 0, 0.5 gives 300 and 0
        // gives 600. Distances of 1 or more, from later app pages, give 0.
        val gap = if (rightSlideOffset >= 0 && rightSlideOffset < 1) {
            (1 - rightSlideOffset) * 600
        } else {
            0f
        }

        // show the slide down indicator only on the homescreen's vertical page 1
        if (LocalHomeScreenVerticalPage.current == 1) {
            // The indicator fades and slides together with the right-swipe progress; tapping it
            // runs the scroll below in a coroutine scope tied to this composition.
            tech.drasator.slidingdowndrawer.SlideDownPanelDropDownIndicator(
                modifier = Modifier
                    .graphicsLayer { alpha = (1 - rightSwipeAlphaValue.floatValue) }
                    .align(Alignment.TopCenter)
                    .offset(gap.dp),
            ) {
                // scroll back to the previous vertical pager when user clicked the slide down panel dropdown indicator
                screenScope.launch {
                    // Returns the outer vertical pager to its page 0.
                    verticalPagerState.animateScrollToPage(0)
                }
            }
        }

        // The search box, dots and hotseat are anchored to the bottom and take the same fade and
        // shift as the top indicator.
        Box(
            modifier = Modifier
                .graphicsLayer { alpha = (1 - rightSwipeAlphaValue.floatValue) }
                .align(Alignment.BottomCenter)
                .offset(gap.dp)
        ) {
            Column(verticalArrangement = Arrangement.Top) {
                // ------------------- Home screen search box -----------

                if (isSearchEnabled) {
                    tech.drasator.homescreensearch.HomeScreenSearch(activity, homeScreenSearchCallback = homeScreenSearchCallback)
                }

                // ------------------- Page indicators -----------

                PageIndicators(pageCount = pageCount.intValue, pagerState = horizontalPagerState)

                // ------------------- Pinned/Hotseat dock apps -----------

                tech.drasator.hotseat.Hotseat(activity, horizontalPagerState = horizontalPagerState)

            }
        }
    }
}

/**
 * Draws a rounded dark pill with one dot per page and a 10 dp gap under it; with a count of 0 only
 * the empty pill is drawn.
 */
@Composable
private fun PageIndicators(pageCount: Int, pagerState: PagerState, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally,

        ) {
        Row(
            modifier = Modifier
                .height(20.dp)
                .clip(RoundedCornerShape(20.dp))
                .background(Color.DarkGray.copy(.7f)),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        )
        {
            Spacer(modifier = Modifier.width(10.dp))
            repeat(pageCount) {
                // The dot whose index equals the pager's current page is white and the rest are
                // light gray, so the page 0 panel also gets a dot.
                val color =
                    if (pagerState.currentPage == it) Color.White else Color.LightGray
                Box(
                    modifier = Modifier
                        .padding(2.dp)
                        .clip(CircleShape)
                        .background(color)
                        .size(7.dp)
                        .offset(x = (7).dp)
                )
            }
            Spacer(modifier = Modifier.width(10.dp))
        }
        Spacer(modifier = Modifier.fillMaxWidth().height(10.dp))
    }
}
