package tech.drasator.gestures

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import tech.drasator.appscenter.AppItem

/**
 * State holder for tracking gesture interactions
 */
class GestureState {
    /**
     * Each field is Compose state, so reads in composition recompose on change.
     */
    val isDragging = mutableStateOf(false)
    val startPosition = mutableStateOf(Offset.Zero)
    val currentPosition = mutableStateOf(Offset.Zero)
    val draggedContent = mutableStateOf<(@Composable () -> Unit)?>(null)
    val draggedItem = mutableStateOf<AppItem?>(null)
    val draggedItemX = mutableStateOf(0f)
    val draggedItemY = mutableStateOf(0f)
    val isConsumed = mutableStateOf(false)
    val overlayCenterX = mutableStateOf(0f)
    val overlayCenterY = mutableStateOf(0f)

    /**
     * Get current position, the drag offset from the start position
     */
    fun getCurrentPosition(): Offset {
        return currentPosition.value
    }

    /**
     * Get start position, in window coordinates
     */
    fun getStartPosition(): Offset {
        return startPosition.value
    }
}
