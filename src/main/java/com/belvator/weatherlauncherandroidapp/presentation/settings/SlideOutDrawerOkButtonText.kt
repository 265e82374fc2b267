/*
 * Supplies a black "OK" label as a lambda with a RowScope receiver. That matches the content
 * parameter type of Material3 buttons.
 */
package com.belvator.weatherlauncherandroidapp.presentation.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal object SlideOutDrawerOkButtonText {
    var okButtonText: @Composable RowScope.() -> Unit = {
        Text(
            text = "OK",
            color = Color.Black
        )
    }
}
