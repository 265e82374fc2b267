/*
 * Acts as the cleanup result of a disposable effect: when the effect leaves composition or
 * restarts, it detaches the observer from the owner's lifecycle.
 */
package com.belvator.weatherlauncherandroidapp.presentation

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class ObserverRemovalEffect(
    val lifecycleOwner: LifecycleOwner,
    val observer: LifecycleEventObserver,
) : DisposableEffectResult {
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
