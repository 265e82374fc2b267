/*
 * Supplies an "Open Settings" button label as a RowScope lambda.
 */
package com.belvator.weatherlauncherandroidapp.presentation.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object SlideOutDrawerOpenSettingsButtonText {
    var openSettingsButtonText: @Composable RowScope.() -> Unit = {
        Text(
            text = "Open Settings"
        )
    }
}
