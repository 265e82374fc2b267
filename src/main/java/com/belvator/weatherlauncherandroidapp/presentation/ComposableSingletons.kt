/*
 * Defines button labels as composable lambdas run inside a button's RowScope. Each lambda draws
 * one Text at 18.sp. The try-again and add-location labels use blue80, while the network and
 * settings labels use white. Being top-level vals, each lambda is created once and reused by every
 * screen that passes it.
 */
package com.belvator.weatherlauncherandroidapp.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import com.belvator.weatherlauncherandroidapp.ui.theme.blue80

/**
 * Button contents shown by the weather content screen.
 */
internal val tryAgainButtonContent: @Composable RowScope.() -> Unit = {
    Text(text = "Try Again", color = blue80, fontSize = 18.sp)
}

internal val openNetworkSettingsButtonContent: @Composable RowScope.() -> Unit = {
    Text(text = "Open Network Settings", color = Color.White, fontSize = 18.sp)
}

internal val addLocationButtonContent: @Composable RowScope.() -> Unit = {
    Text(text = "Add A Location", color = blue80, fontSize = 18.sp)
}

internal val openSettingsButtonContent: @Composable RowScope.() -> Unit = {
    Text(text = "Open Settings", color = Color.White, fontSize = 18.sp)
}
