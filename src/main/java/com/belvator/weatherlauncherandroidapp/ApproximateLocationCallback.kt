/*
 * Receives the result of a Retrofit call for an approximate location. When the response has a
 * body, the body is stored in preferences and the stored value is logged.
 */
package com.belvator.weatherlauncherandroidapp

import com.belvator.weathercontent.data.dto.ApproximateLocationDto
import com.belvator.weatherlauncherandroidapp.utils.PreferencesManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class ApproximateLocationCallback(
    private val preferencesManager: PreferencesManager
): Callback<ApproximateLocationDto> {

    override fun onResponse(call: Call<ApproximateLocationDto>, response: Response<ApproximateLocationDto>) {
        // A null body, which Retrofit gives for an unsuccessful HTTP status, leaves the stored
        // location unchanged.
        response.body()?.let {
            preferencesManager.approximateUserLocation = it
            Timber.d("[PREFS TRACKER] ${preferencesManager.approximateUserLocation}")
        }
    }

    override fun onFailure(call: Call<ApproximateLocationDto>, t: Throwable) {
    }
}
