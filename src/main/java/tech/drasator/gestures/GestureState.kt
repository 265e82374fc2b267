package tech.drasator.gestures

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset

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
    val pendingDirection = mutableStateOf<GestureDirection?>(null)
    val dragEndDirection = mutableStateOf<GestureDirection?>(null)
    val dragDistanceX = mutableStateOf(0f)
    val dragDistanceY = mutableStateOf(0f)
    val isConsumed = mutableStateOf(false)
    val velocityX = mutableStateOf(0f)
    val velocityY = mutableStateOf(0f)

    /**
     * Get current position as a packed Long
     */
    fun getCurrentPositionPacked(): Long {
        // Packs both float coordinates of the offset into one Long, avoiding an Offset allocation.
        return currentPosition.value.packedValue
    }

    /**
     * Get start position as a packed Long
     */
    fun getStartPositionPacked(): Long {
        // Same packing as the current position, so the two Longs are comparable.
        return startPosition.value.packedValue
    }
}
