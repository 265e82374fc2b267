/*
 * A single Retrofit GET call. Retrofit URL-encodes the keyword and sends the integer product id as
 * text.
 */
package com.belvator.ads.data.remote

import com.belvator.ads.data.dto.SuggestedSearchResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface SuggestedSearchService {

    @GET("ads/suggestedsearch")
    suspend fun getSuggestedKeywords(
        @Query("keyword") keyword: String,
        @Query("productid") productId: Int
    ): SuggestedSearchResponse

}
