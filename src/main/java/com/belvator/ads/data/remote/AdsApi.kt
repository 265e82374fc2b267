/*
 * Declares two Retrofit GET endpoints that take the same eight string query parameters and return
 * decoded response bodies. Retrofit generates the implementation, and each call suspends until its
 * response arrives.
 */
package com.belvator.ads.data.remote

import com.belvator.ads.data.dto.KeywordBlock
import com.belvator.ads.data.dto.NativeAd
import retrofit2.http.GET
import retrofit2.http.Query

interface AdsApi {

    /**
     * Query keys go out exactly as written, mixed case included, so renaming one changes the
     * request the server sees.
     */
    @GET("keywordblock")
    suspend fun getKeywords(
        @Query("productID") productId: String,
        @Query("UUID") uuid: String,
        @Query("placement") placement: String,
        @Query("placementID") placementId: String,
        @Query("userclass") userClass: String,
        @Query("eventsource") eventSource: String,
        @Query("osversion") osVersion: String,
        @Query("appversion") appVersion: String
    ): KeywordBlock

    /**
     * Only the path and the result type differ from getKeywords.
     */
    @GET("native")
    suspend fun getNativeAd(
        @Query("productID") productId: String,
        @Query("UUID") uuid: String,
        @Query("placement") placement: String,
        @Query("placementID") placementId: String,
        @Query("userclass") userClass: String,
        @Query("eventsource") eventSource: String,
        @Query("osversion") osVersion: String,
        @Query("appversion") appVersion: String
    ): NativeAd

}
