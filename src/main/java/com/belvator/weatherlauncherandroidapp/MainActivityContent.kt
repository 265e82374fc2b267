/*
 * Wraps MainActivity as a composable function object that builds the activity's UI by fetching
 * each piece from the activity. Blue80 is used as the system bar color for the right swipe screen.
 */
package com.belvator.weatherlauncherandroidapp

import androidx.compose.runtime.Composable
import com.belvator.weatherlauncherandroidapp.ui.theme.Blue80

/**
 * Supplies the activity's content by passing its walkthrough, right swipe, slide-down and search
 * pieces into App.
 */
class MainActivityContent(
    private val activity: MainActivity
): @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The getters run inside invoke, so every recomposition calls them again instead of
        // reusing values captured at construction.
        activity.App(
            walkthroughComposable = activity.getWalkthroughComposable(),
            slidingDownPanelComposable = activity.getSlideDownPanel(),
            slidingDownCallback = activity.getSlideDownCallback(),
            rightSwipeComposable = activity.getRightSwipeComposable(),
            rightSwipeCallBack = activity.getRightSwipeCallback(),
            onSearchOpenComposable = activity.getHomeScreenSearch(),
            screenSearchCallback = activity.getHomeScreenSearchCallback(),
            rightSwipeSystemBarsColor = Blue80
        )
    }
}
