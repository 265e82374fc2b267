package tech.drasator.gestures

import androidx.compose.foundation.gestures.detectDragGestures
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
        // Overwritten on every drag event, so only the last event's direction counts at drag end.
        var gestureDirection = GestureDirection.UNKNOWN

        detectDragGestures(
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

            // Determine direction by comparing absolute values
            gestureDirection = when {
                // Ties go vertical: a (3, 3) or (0, 0) step reads as DOWN or UP.
                abs(dragAmount.x) <= abs(dragAmount.y) -> {
                    // A zero y step falls to UP.
                    if (dragAmount.y > 0) GestureDirection.DOWN else GestureDirection.UP
                }
                else -> {
                    // Screen y grows downward; here positive x means RIGHT.
                    if (dragAmount.x > 0) GestureDirection.RIGHT else GestureDirection.LEFT
                }
            }
        }
    }
}
