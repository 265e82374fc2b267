/*
 * Puts a white spinning progress indicator in a full-width box, centred, with 120 dp of padding
 * above and below so it sits where the weather would be.
 */
package com.belvator.weatherlauncherandroidapp.presentation.current_weather

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Shown while no location is known yet.
 */
@Composable
fun LoadingScreen() {
    Box(modifier = Modifier.fillMaxWidth().padding(vertical = 120.dp), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(color = Color.White)
    }
}
