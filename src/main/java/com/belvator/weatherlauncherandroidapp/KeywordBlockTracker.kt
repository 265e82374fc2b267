package com.belvator.weatherlauncherandroidapp

import timber.log.Timber

// ===== Ad: Logging Keyword Block Click Tracker =====
object KeywordBlockTracker : () -> Unit {
    /**
     * Only logs the click; no navigation or counting happens here.
     */
    override operator fun invoke(
    ) {
        // Log the click event
        Timber.d( "[Ad Tracker] user clicked an ad")
    }
}
