/*
 * Closes the drawer, waits 500 ms, then opens this app's system details screen through the given
 * launcher, whose callback receives the result when the user returns.
 */
package com.belvator.weatherlauncherandroidapp.presentation.settings

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.material3.DrawerState
import kotlinx.coroutines.delay

suspend fun openAppSettings(
    drawerState: DrawerState,
    activityResult: ManagedActivityResultLauncher<Intent, ActivityResult>,
    context: Context
) {
    drawerState.close()
    delay(500)
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
        // A "package:" URI carrying the app's own package name picks which app's settings page
        // opens.
        data = Uri.fromParts("package", context.packageName, null)
    }
    activityResult.launch(intent)
}
