/*
 * Handles the Retrofit response for the remote config. A non-null body is saved to preferences,
 * the ads flag is derived from it, and the saved config is logged.
 */
package com.belvator.weatherlauncherandroidapp

import com.belvator.weatherlauncherandroidapp.data.dto.RemoteConfigDto
import com.belvator.weatherlauncherandroidapp.utils.PreferencesManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class RemoteConfigCallback(
    private val preferencesManager: PreferencesManager
): Callback<RemoteConfigDto?> {

    override fun onResponse(call: Call<RemoteConfigDto?>, response: Response<RemoteConfigDto?>) {
        response.body()?.let {
            // The config is stored before showAds, so both come from the same response. A null
            // body changes neither of them.
            preferencesManager.remoteConfig = it
            // Ads stay on unless the config explicitly turns them off
            preferencesManager.showAds = it.globalAdsOn != false
            Timber.d("[PREFS TRACKER] ${preferencesManager.remoteConfig}")
        }
    }

    override fun onFailure(call: Call<RemoteConfigDto?>, t: Throwable) {
    }
}
