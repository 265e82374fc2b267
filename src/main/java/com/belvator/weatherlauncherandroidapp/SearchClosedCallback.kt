/*
 * A no-argument callback that sends a searchview_closed event, with MainActivity as the context,
 * each time it is invoked.
 */
package com.belvator.weatherlauncherandroidapp

import com.belvator.weatherlauncherandroidapp.common.EventTracker

class SearchClosedCallback(
    private val activity: MainActivity
): () -> Unit {

    override fun invoke() {
        EventTracker.trackEvent(
            activity,
            "searchview_closed"
        )
    }
}
