/*
 * Sealed base giving each subclass a mutable Compose Offset that starts at (0, 0).
 */
package tech.drasator.appscenter

import androidx.compose.ui.geometry.Offset

sealed class AppOffsetBase {
    var offset: Offset = Offset(0F, 0F)
}
