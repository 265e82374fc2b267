/*
 * Holds a replaceable composable that renders the black text "Error" in any slot that takes a
 * plain composable.
 */
package com.belvator.weatherlauncherandroidapp.presentation.settings

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal object SlideOutDrawerErrorTitle {
    var errorTitle: @Composable () -> Unit = {
        Text(
            text = "Error",
            color = Color.Black
        )
    }
}
