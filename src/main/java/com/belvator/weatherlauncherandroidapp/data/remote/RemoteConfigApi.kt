package com.belvator.weatherlauncherandroidapp.data.remote

import com.belvator.weatherlauncherandroidapp.data.dto.RemoteConfigDto
import retrofit2.Call
import retrofit2.http.GET

/**
 * Retrofit API for fetching the global remote configuration.
 * */
interface RemoteConfigApi {
    /**
     * The product id is fixed in the query string, so every call requests the same configuration,
     * relative to the Retrofit base URL.
     */
    @GET("globalconfig/index?productid=20030")
    fun getRemoteConfig() : Call<RemoteConfigDto>
}
