/*
 * Holds the three nullable remote configuration fields read from JSON.
 */
package com.belvator.weatherlauncherandroidapp.data.dto

data class RemoteConfigDto(
    val isYahooAdpAds: String?,
    val yhsDomain: String?,
    val globalAdsOn: Boolean?
)
