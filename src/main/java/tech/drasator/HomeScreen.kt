package tech.drasator

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Defaults to vertical page 1, the home page when a slide-down panel occupies page 0.
 */
val localHomeScreenVerticalPage = staticCompositionLocalOf { 1 }
