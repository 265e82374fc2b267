/*
 * Holds a replaceable composable that shows a full-screen message when no installed app can open a
 * link.
 */
package com.belvator.weatherlauncherandroidapp.presentation.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

internal object SlideOutDrawerNoBrowserMessage {
    var noBrowserMessage: @Composable () -> Unit = {
        Box(
            modifier = Modifier.background(Color.White).fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // Setting the colour to black explicitly keeps the text readable on the white box
            // whatever the theme.
            Text(
                text = "No application found to open the link. Please install a web browser or check your device settings.",
                color = Color.Black
            )
        }
    }
}
