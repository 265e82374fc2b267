/*
 * Observes the visibility of the slide-down screen and only writes a debug log entry when it is
 * shown or hidden.
 */
package com.belvator.weatherlauncherandroidapp

import tech.drasator.common.ScreenVisibilityObserver
import timber.log.Timber

class SlideDownVisibilityObserver: ScreenVisibilityObserver {

    override fun onScreenShown() {
        Timber.d("Screen was shown")
    }

    override fun onScreenHidden() {
        Timber.d("Screen was hidden")
    }
}
