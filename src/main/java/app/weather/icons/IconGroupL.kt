/*
 * Holds one app-wide ImageVector; reading it before assignment throws
 * UninitializedPropertyAccessException.
 */
package app.weather.icons

import androidx.compose.ui.graphics.vector.ImageVector

object IconGroupL {
    lateinit var icon: ImageVector
}
