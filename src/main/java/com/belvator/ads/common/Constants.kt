/*
 * Holds one compile-time constant: a base URL whose trailing slash is part of the value.
 */
package com.belvator.ads.common

object Constants {
    const val ADS_URL = "https://ads.sampleforecast.example/ad/"
}
