/*
 * Holds a composable lambda that renders the FAQ answer explaining what a launcher app is, as one
 * bold, black, left-aligned paragraph in a full-width Column padded 8 dp on every side.
 */
package com.belvator.weatherlauncherandroidapp.presentation.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

object FaqScreenLauncherAnswer {
  val content: @Composable () -> Unit = {
    val context = LocalContext.current
    Column(
      modifier = Modifier.fillMaxWidth().padding(8.dp),
    ) {
      // The explicit colour and fontWeight override the matching values in bodyMedium, so the text
      // stays black and bold under any theme. Only the rest of the typography, such as the font
      // size, comes from the style.
      Text(
        text = "The Weather Mode: Weather Launcher is a specific type of Android app called a \u2018Launcher\u2019. A Launcher-app refers to the Android user interface that customizes the phone home screen (e.g. the phone's desktop), launches mobile apps, makes phone calls, and performs other tasks on Android devices (devices that use the Android mobile operating system).",
        color = Color.Black,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Left,
        style = MaterialTheme.typography.bodyMedium,
      )
    }
  }
}
