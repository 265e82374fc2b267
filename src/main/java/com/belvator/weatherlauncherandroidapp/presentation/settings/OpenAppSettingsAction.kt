/*
 * Hides the dialog, then opens this app's system details settings page through the given
 * activity-result launcher, so the caller receives a result when that screen closes.
 */
package com.belvator.weatherlauncherandroidapp.presentation.settings

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState

private class OpenAppSettingsAction(
    private val showDialog: MutableState<Boolean>,
    private val context: Context,
    private val activityResult: ManagedActivityResultLauncher<Intent, ActivityResult>,
) : () -> Unit {
    override fun invoke() {
        showDialog.value = false
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            // A package-scheme URI with the app's own package name selects which app's details
            // screen opens.
            data = Uri.fromParts("package", context.packageName, null)
        }
        activityResult.launch(intent)
    }
}
