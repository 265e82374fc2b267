/*
 * Snapshot of one native ad request: a loading flag, the loaded ad, or an error message.
 */
package com.belvator.weatherlauncherandroidapp.ads.presentation.nativead

import com.belvator.ads.data.dto.NativeAd

data class NativeAdState(
    val isLoading: Boolean = false,
    val nativeAd: NativeAd? = null,
    val error: String = ""
)
