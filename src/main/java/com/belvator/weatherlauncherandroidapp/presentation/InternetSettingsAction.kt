/*
 * Sends the user from the no-internet state to the system wireless settings, logging an analytics
 * event and a debug line before launching the settings screen through the given result launcher.
 */
package com.belvator.weatherlauncherandroidapp.presentation

import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import com.belvator.weatherlauncherandroidapp.common.EventTracker
import timber.log.Timber

internal class InternetSettingsAction(
    private val context: Context,
    private val activityResult: ManagedActivityResultLauncher<Intent, ActivityResult>,
) {
    operator fun invoke() {
        EventTracker.trackEvent(
            context,
            "mainview_no_internet_settings_click",
        )
        Timber.d("I am going to settings")
        val intent = Intent(Settings.ACTION_WIRELESS_SETTINGS)
        // Launching through the result launcher lets the caller's registered callback run when the
        // user comes back from settings.
        activityResult.launch(intent)
    }
}
