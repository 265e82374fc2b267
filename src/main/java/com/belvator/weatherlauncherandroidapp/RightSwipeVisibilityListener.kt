/*
 * Reports impressions of the right swipe main view. Each time the screen is shown, it logs and
 * sends a mainview_impression event whose type says whether preferences hold a location. Hiding
 * the screen is only logged.
 */
package com.belvator.weatherlauncherandroidapp

import com.belvator.weatherlauncherandroidapp.common.EventTracker
import com.belvator.weatherlauncherandroidapp.utils.PreferencesManager
import tech.drasator.common.ScreenVisibilityListener
import timber.log.Timber

class RightSwipeVisibilityListener(
    private val preferencesManager: PreferencesManager,
    private val activity: MainActivity
): ScreenVisibilityListener {

    override fun onScreenShown() {
        Timber.d("Screen was shown")
        // Both branches send the same event name and second argument. Only the type value differs:
        // location_available or no_location_available.
        if (preferencesManager.hasLocation) {
            EventTracker.trackEvent(
                activity,
                "mainview_impression",
                "",
                mapOf("type" to "location_available")
            )
        } else {
            EventTracker.trackEvent(
                activity,
                "mainview_impression",
                "",
                mapOf("type" to "no_location_available")
            )
        }
    }

    override fun onScreenHidden() {
        Timber.d("Screen was hidden")
    }
}
