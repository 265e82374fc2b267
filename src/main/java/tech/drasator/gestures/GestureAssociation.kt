package tech.drasator.gestures

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.math.abs

class GestureAssociation {
    /**
     * When dragging, associate the drag with a gesture
     */
    suspend fun PointerInputScope.associateGesture(
        ifDirectionIsDown: (() -> Unit)? = null,
        ifDirectionIsUp: (() -> Unit)? = null,
        ifDirectionIsRight: (() -> Unit)? = null,
        ifDirectionIsLeft: (() -> Unit)? = null
    ) {
        // Recomputed on every drag event from the whole drag so far, so the drag's overall
        // direction counts at drag end.
        var gestureDirection = GestureDirection.UNKNOWN
        var dragTotal = Offset.Zero

        detectDragGestures(
            onDragStart = { dragTotal = Offset.Zero },
            onDragEnd = {
                when (gestureDirection) {
                    // Missing callbacks are skipped; UNKNOWN (no drag events) fires nothing.
                    GestureDirection.DOWN -> ifDirectionIsDown?.invoke()
                    GestureDirection.UP -> ifDirectionIsUp?.invoke()
                    GestureDirection.RIGHT -> ifDirectionIsRight?.invoke()
                    GestureDirection.LEFT -> ifDirectionIsLeft?.invoke()
                    else -> {}
                }
            }
        ) { change, dragAmount ->
            change.consume()
            dragTotal += dragAmount

            // Determine direction by comparing absolute values
            gestureDirection = when {
                // Ties go vertical: a (3, 3) or (0, 0) drag reads as DOWN or UP.
                abs(dragTotal.x) <= abs(dragTotal.y) -> {
                    // A zero y drag falls to UP.
                    if (dragTotal.y > 0) GestureDirection.DOWN else GestureDirection.UP
                }
                else -> {
                    // Screen y grows downward; here positive x means RIGHT.
                    if (dragTotal.x > 0) GestureDirection.RIGHT else GestureDirection.LEFT
                }
            }
        }
    }
}
