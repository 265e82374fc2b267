/*
 * Defines fixed Compose content lambdas with hard-coded English text for a keyword-block
 * interstitial: button labels, an error line and a full-screen notice for links that no app can
 * open. They are top-level values, so every caller shares the same lambda instances.
 */
package com.belvator.weatherlauncherandroidapp.ads.presentation.keywordblock

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * The RowScope receiver matches the content slot of Material3 buttons, so this lambda can be
 * passed there directly.
 */
internal val skipButtonLabel: @Composable RowScope.() -> Unit = {
    Text("Skip", color = Color.Gray)
}

internal val okButtonLabel: @Composable RowScope.() -> Unit = {
    Text("OK", color = Color.Black)
}

internal val errorText: @Composable () -> Unit = {
    Text("Error", color = Color.Black)
}

/**
 * Filling all available space with a white background hides whatever is underneath, and the
 * message stays centred.
 */
internal val noBrowserFoundMessage: @Composable () -> Unit = {
    Box(
        modifier = Modifier
            .background(Color.White)
            .fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = "No application found to open the link. Please install a web browser or check your device settings.",
            color = Color.Black
        )
    }
}
