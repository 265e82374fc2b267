/*
 * Holds one lazily built Retrofit client and the SuggestedSearchService created from it, both
 * reused after first access.
 */
package com.belvator.weatherlauncherandroidapp.ads.presentation.search

import com.belvator.ads.data.remote.SuggestedSearchService
import com.belvator.common.serverUrl
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitInstance {

    /**
     * The base URL goes through serverUrl first, and Gson parses the response bodies.
     */
    private val retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(serverUrl("https://suggest.launcher.example/"))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    val suggestedSearchService: SuggestedSearchService by lazy {
        retrofit.create(SuggestedSearchService::class.java)
    }
}
