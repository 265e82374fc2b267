/*
 * A standalone activity that shows only the search bar for the home_screen_search placement.
 * Closing the search sends a searchview_closed event and then finishes the activity.
 */
package com.belvator.weatherlauncherandroidapp

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import com.belvator.weatherlauncherandroidapp.ads.presentation.search.SearchBarView
import com.belvator.weatherlauncherandroidapp.common.EventTracker

class WeatherSearchActivity: AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // Query changes are ignored, so the activity reacts only to the close action.
            // trackEvent is called before finish while the activity is still the context.
            SearchBarView(
                placement = "home_screen_search",
                placementID = "",
                onSearchClose = {
                    EventTracker.trackEvent(
                        this@WeatherSearchActivity,
                        "searchview_closed"
                    )
                    finish()
                },
                onSearchQueryChanged = {}
            )
        }
    }
}
