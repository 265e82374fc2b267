package com.belvator.weatherlauncherandroidapp.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import com.belvator.weatherlauncherandroidapp.R

// Blue80 as primary, so content on a Blue80 surface is white.
private val colorScheme = lightColorScheme(primary = Blue80, onPrimary = Color.White)

/**
 * A single Font entry, so the body styles draw every weight from this one file.
 */
private val inter = FontFamily(Font(R.font.inter))

// The body styles, which the app's texts use, set in Inter.
private val typography = Typography().run {
    // Only the body styles change; titles, headlines and labels keep the default font family.
    copy(
        bodyLarge = bodyLarge.copy(fontFamily = inter),
        bodyMedium = bodyMedium.copy(fontFamily = inter),
        bodySmall = bodySmall.copy(fontFamily = inter),
    )
}

@Composable
fun WeatherLauncherTheme(content: @Composable () -> Unit) {
    // Everything inside content reads this colour scheme and typography through MaterialTheme.
    MaterialTheme(colorScheme = colorScheme, typography = typography, content = content)
}
