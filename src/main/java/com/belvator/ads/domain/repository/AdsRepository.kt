/*
 * Injectable pass-through that forwards each request unchanged to AdsApi. It adds no caching,
 * mapping or error handling, so exceptions from the network call reach the caller as they are.
 */
package com.belvator.ads.domain.repository

import com.belvator.ads.data.dto.KeywordBlock
import com.belvator.ads.data.dto.NativeAd
import com.belvator.ads.data.remote.AdsApi
import javax.inject.Inject

class AdsRepository @Inject constructor(private val api: AdsApi) {
    /**
     * All eight parameters are Strings, so the compiler cannot catch swapped arguments. The order
     * must match AdsApi exactly.
     */
    suspend fun getKeywordBlock(productId: String, uuid: String, placement: String, placementId: String, userClass: String, eventSource: String, osVersion: String, appVersion: String): KeywordBlock =
        api.getKeywords(productId, uuid, placement, placementId, userClass, eventSource, osVersion, appVersion)

    suspend fun getNativeAd(productId: String, uuid: String, placement: String, placementId: String, userClass: String, eventSource: String, osVersion: String, appVersion: String): NativeAd =
        api.getNativeAd(productId, uuid, placement, placementId, userClass, eventSource, osVersion, appVersion)

}
