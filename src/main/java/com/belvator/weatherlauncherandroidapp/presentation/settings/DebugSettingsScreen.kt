/*
 * Lists the stored identifiers and flags as black text in a white column: uuid, user class, pub
 * id, default-launcher state, ads switch and temperature unit. It only reads these values through
 * PreferencesManager and offers no way to change them.
 */
package com.belvator.weatherlauncherandroidapp.presentation.settings

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.belvator.weatherlauncherandroidapp.utils.PreferencesManager

/**
 * Read-only view of the values the app stores.
 */
@Composable
fun DebugSettingsScreen(context: Context) {
    // remember keeps one manager for this screen, and each value is read when its text composes.
    val preferencesManager = remember { PreferencesManager(context) }
    Column(
        modifier = Modifier.fillMaxSize().background(Color.White).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Text("Debug Settings", color = Color.Black)
        // A value that is null shows as the word "null" through the string template.
        Text("UUID: ${preferencesManager.uuid}", color = Color.Black)
        Text("User class: ${preferencesManager.userClass}", color = Color.Black)
        Text("Pub ID: ${preferencesManager.pubid}", color = Color.Black)
        Text("Default launcher: ${preferencesManager.isDefault}", color = Color.Black)
        Text("Ads on: ${preferencesManager.showAds}", color = Color.Black)
        Text("Temperature unit: ${preferencesManager.temperatureUnit}", color = Color.Black)
    }
}
