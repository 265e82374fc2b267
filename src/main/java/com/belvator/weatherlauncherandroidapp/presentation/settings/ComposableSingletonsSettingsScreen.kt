/*
 * Defines a top-level composable that draws the filled back arrow in white and gives accessibility
 * services a text description.
 */
package com.belvator.weatherlauncherandroidapp.presentation.settings

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Because this is a var, assigning another lambda changes the icon for every later composition
 * that reads it.
 */
internal var settingsBackArrowIcon: @Composable () -> Unit = {
    Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = "Back arrow", tint = Color.White)
}
