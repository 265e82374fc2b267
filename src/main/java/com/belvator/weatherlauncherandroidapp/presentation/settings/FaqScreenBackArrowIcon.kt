/*
 * Holds a composable lambda that draws the default back-arrow icon tinted white, which fits any
 * parameter of type @Composable () -> Unit.
 */
package com.belvator.weatherlauncherandroidapp.presentation.settings

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object FaqScreenBackArrowIcon {
  /**
   * The explicit white tint replaces the surrounding content colour.
   */
  val content: @Composable () -> Unit = {
    Icon(
      imageVector = Icons.Default.ArrowBack,
      contentDescription = "Back arrow",
      tint = Color.White,
    )
  }
}
