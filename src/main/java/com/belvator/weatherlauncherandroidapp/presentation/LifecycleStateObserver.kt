/*
 * Maps lifecycle events onto Compose state flags: on start it requests an impression, an ad load
 * and a weather reload, and on stop it clears only the reload request.
 */
package com.belvator.weatherlauncherandroidapp.presentation

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

internal class LifecycleStateObserver(
    private val shouldTrackImpression: MutableState<Boolean>,
    private val shouldLoadAds: MutableState<Boolean>,
    private val shouldReloadWeather: MutableState<Boolean>,
) : LifecycleEventObserver {
    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event,
    ) {
        // ON_START arrives each time the owner becomes visible again, so these requests repeat on
        // every return, not just the first.
        if (event == Lifecycle.Event.ON_START) {
            shouldTrackImpression.value = true
            shouldLoadAds.value = true

            shouldReloadWeather.value = true
        }

        if (event == Lifecycle.Event.ON_STOP) {
            shouldReloadWeather.value = false
        }
    }
}
