package com.belvator.weatherlauncherandroidapp

import androidx.compose.runtime.Composable
import com.belvator.weatherlauncherandroidapp.ui.theme.Blue80

/**
 * Supplies the activity's content by passing its walkthrough, right swipe and search pieces into
 * App.
 */
class MainActivityContent(
    private val activity: MainActivity
): @Composable () -> Unit {

    @Composable
    override fun invoke() {
        activity.App(
            walkthroughComposable = activity.walkthroughComposable,
            rightSwipeComposable = activity.rightSwipeComposable,
            rightSwipeCallback = activity.rightSwipeCallback,
            onHomeScreenSearchClick = activity.homeScreenSearchCallback,
            userBackgroundColorFromIntent = Blue80
        )
    }
}
