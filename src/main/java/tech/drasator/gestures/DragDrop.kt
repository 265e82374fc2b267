package tech.drasator.gestures

import android.content.Context
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import tech.drasator.appscenter.AppItem
import tech.drasator.LocalHomeScreenVerticalPage
import tech.drasator.routing.DragTargetSource
import kotlin.math.absoluteValue

// The Local for composition
val LocalDragTargetInfo = compositionLocalOf { GestureState() }

/**
 * Wraps content that starts a shared drag after a long press. It publishes the item and positions
 * to LocalDragTargetInfo and pages the pagers when the pointer nears the screen edges.
 */
@ExperimentalFoundationApi
@OptIn(ExperimentalFoundationApi::class, DelicateCoroutinesApi::class)
@Composable
fun <T> DragTarget(
    activity: Context,
    pagerSize: Int,
    verticalPagerState: PagerState? = null,
    horizontalPagerState: PagerState? = null,
    dragTargetSource: DragTargetSource,
    modifier: Modifier,
    dataToDrop: AppItem? = null,
    content: @Composable ((Boolean, Boolean, Boolean) -> Unit)
) {
    // Tied to this composition, so the pager animations launched from onDrag stop when DragTarget
    // leaves.
    val coroutineScope = rememberCoroutineScope()
    // Keyed on dataToDrop, so a new item replaces the cached state instead of the first value
    // sticking.
    val itemDataToDrop = remember(dataToDrop) { mutableStateOf(dataToDrop) }    // This caches the dataToDrop, when dataToDrop changes, itemDataToDrop will get assigned.

    var currentPosition by remember { mutableStateOf(Offset.Zero) }    // Window position of this drag target's top-left corner
    var enableLongClick by remember { mutableStateOf(false) }    // Set once the press has been held for 800 ms, reset when the drag moves far or ends
    var isAppIconVisible by remember { mutableStateOf(true) }    // Hides the icon at its source while it is dragged from the hotseat

    // The shared state from the nearest LongPressDraggable, or a fresh default GestureState if
    // there is none.
    var currentState = LocalDragTargetInfo.current    // Get the gestureState from the CompositionalLocal

    val homeVerticalPage = LocalHomeScreenVerticalPage.current

    // Scope of the delayed long-press job, created on each drag start
    lateinit var longPressCoroutineScope: CoroutineScope

    // Alpha 0 hides the icon but keeps its layout slot, so surrounding items do not shift.
    Box(modifier = modifier
            .alpha(if (isAppIconVisible) 1f else 0f)
            .onGloballyPositioned { coordinates ->
                // This gives the corner Offset of the child composable
                currentPosition = coordinates.localToWindow(
                    Offset(0f, 0f)
                )
            }
            .pointerInput(itemDataToDrop.value) {
                // Keyed on the item, so the gesture detector restarts with fresh callbacks
                // whenever the dragged AppItem changes.
                detectDragGesturesAfterLongPress(
                    onDragStart = { offset ->
                        // Trigger long press effects
                        longPressCoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
                        longPressCoroutineScope.launch {
                            // Fires 800 ms after the drag starts, on its own scope, so onDragEnd,
                            // onDragCancel or a far move can cancel it without touching
                            // coroutineScope.
                            delay(800)
                            enableLongClick = true
                        }

                        // Hand the dragged item (itemDataToDrop) to the shared gesture state
                        currentState.draggedItem.value = itemDataToDrop.value

                        currentState.isDragging.value = true    // Mark this as is being dragged

                        currentState.startPosition.value = currentPosition + offset    // Save the starting position

                        // Content shown in the drag overlay until the long press is enabled
                        currentState.draggedContent.value = {
                            if (!enableLongClick) {
                                // The overlay shows content with all three flags false, and only
                                // until the long press is enabled.
                                content(false, false, false)
                            }
                        }

                        currentState.draggedItemX.value = currentState.getStartPosition().x + currentState.getCurrentPosition().x    // Save the absolute x of the dragged item

                        currentState.draggedItemY.value = currentState.getStartPosition().y + currentState.getCurrentPosition().y    // Save the absolute y of the dragged item

                        if (dragTargetSource == DragTargetSource.HOTSEAT) {
                            // Only hotseat sources hide themselves; other sources stay visible
                            // under the overlay.
                            isAppIconVisible = false    // Hide the app icon at its source once dragging starts
                        }
                    },
                    onDrag = { change, dragAmount ->
                        change.consume()    // Consume the gesture event so it is not passed on
                        currentState.isConsumed.value = false
                        // Accumulate the drag offset from the start position
                        currentState.currentPosition.value = currentState.getCurrentPosition() + dragAmount

                        // Zero if it didn't move
                        val absoluteDragDistanceX = currentState.getCurrentPosition().x.absoluteValue
                        val absoluteDragDistanceY = currentState.getCurrentPosition().y.absoluteValue

                        coroutineScope.launch {
                            // Either axis passing 50 px ends the long click, so a sideways drag
                            // along the dock does not open the long-press menu.
                            if (absoluteDragDistanceX > 50 || absoluteDragDistanceY > 50) {
                                // Moved far enough: this is a drag, not a long click
                                enableLongClick = false
                                longPressCoroutineScope.cancel()
                            }
                            // Scroll back to the home page when an app is dragged out of the all-apps screen
                            if (dragTargetSource == DragTargetSource.ALL_APP_SCREEN && absoluteDragDistanceX > 100 && absoluteDragDistanceY > 100) {
                                // Only above 100 px on both axes; verticalPagerState may be null,
                                // in which case nothing scrolls.
                                verticalPagerState?.animateScrollToPage(homeVerticalPage, animationSpec = tween(durationMillis = 300))
                            }

                            /*
                            *  To observe drag overflow off screen for HomeScreen
                            *  */
                            if (dragTargetSource == DragTargetSource.HOME_SCREEN || dragTargetSource == DragTargetSource.ALL_APP_SCREEN || dragTargetSource == DragTargetSource.HOTSEAT) {
                                // Null when no horizontal pager is given, which disables edge
                                // paging.
                                val currentHorizontalPage = horizontalPagerState?.currentPage
                                // widthPixels is the full display width, compared against the
                                // window x of the pointer.
                                val displayMetrics = activity.resources.displayMetrics

                                // Edge zones in raw pixels, 75 px from each side of the screen,
                                // that switch pages while dragging.
                                val leftBound = 75f
                                val rightBound = 75f

                                // Window coordinates of the pointer, from the start point plus the
                                // accumulated offset. For example, a start x of 40 with an offset
                                // of -10 gives 30, which is inside the left edge zone.
                                val xOfDraggingComposable = currentState.getStartPosition().x + currentState.getCurrentPosition().x
                                val yOfDraggingComposable = currentState.getStartPosition().y + currentState.getCurrentPosition().y

                                // Scrolls back only from pages above 1, so this never moves below
                                // page 1.
                                if (xOfDraggingComposable < leftBound) {
                                    // Draged left
                                    if (currentHorizontalPage != null && currentHorizontalPage > 1) {
                                        horizontalPagerState?.animateScrollToPage(currentHorizontalPage - 1)
                                    }
                                } else if (displayMetrics.widthPixels - xOfDraggingComposable < rightBound) {
                                    // Draged right
                                    if (currentHorizontalPage != null && currentHorizontalPage < pagerSize) {
                                        // Scrolls forward only while currentPage is below
                                        // pagerSize. Each onDrag event inside the zone launches
                                        // another scroll attempt.
                                        horizontalPagerState?.animateScrollToPage(currentHorizontalPage + 1)
                                    }
                                }
                            }
                        }
                    },
                    onDragEnd = {
                        // Reset the draging state
                        currentState.isDragging.value = false
                        currentState.currentPosition.value = Offset.Zero
                        isAppIconVisible = true
                        enableLongClick = false
                        longPressCoroutineScope.cancel()
                    },
                    onDragCancel = {
                        // Reset the draging state
                        currentState.isDragging.value = false
                        currentState.currentPosition.value = Offset.Zero
                        isAppIconVisible = true
                        enableLongClick = false
                        longPressCoroutineScope.cancel()
                    }
                )
            },
        contentAlignment = Alignment.Center
    ) {
        // First flag is true for the in-place copy; the other two are the inverse of
        // enableLongClick and enableLongClick itself.
        content(true, !enableLongClick, enableLongClick)
    }
}

/**
 * Reports whether the current drag position is inside this box, and passes the dragged item only
 * after dragging stops.
 */
@Composable
fun <T> DropTarget(
    modifier: Modifier,
    content: @Composable (BoxScope.(Boolean, T?) -> Unit),
) {
    val currentState = LocalDragTargetInfo.current
    // Get the initial position of the dragging target
    val dragPosition = currentState.getStartPosition()
    val dragOffset = currentState.getCurrentPosition()

    var isCurrentDropTarget by remember { mutableStateOf(false) }

    Box(
        modifier = modifier
            .alpha(1f)
            .onGloballyPositioned {
                val dragTargetRect = it.boundsInWindow()
                // A drop target matches when the pointer's window position lies inside its window
                // bounds.
                isCurrentDropTarget = dragTargetRect.contains(dragPosition + dragOffset)
            }
    ) {
        // Hand over the dropped data only once dragging has finished
        content(isCurrentDropTarget, if (isCurrentDropTarget && !currentState.isDragging.value) currentState.draggedItem.value as T? else null)
    }
}

/**
 * Hosts the shared GestureState and draws the floating drag overlay above content.
 */
@Composable
fun LongPressDraggable(
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit
) {
    // One GestureState per LongPressDraggable, shared by every DragTarget and DropTarget below it.
    val state = remember { GestureState() }

    CompositionLocalProvider(
        LocalDragTargetInfo provides state
    ) {
        Box(modifier = modifier.fillMaxSize()) {
            content()
            // The overlay exists only while dragging, so targetSize restarts at zero on every
            // drag.
            if (state.isDragging.value) {
                var targetSize by remember {
                    mutableStateOf(IntSize.Zero)
                }

                Box(modifier = Modifier
                    .graphicsLayer {
                        val offset = (state.getStartPosition() + state.getCurrentPosition())
                        // Draws the dragged copy at 130 % of its size.
                        scaleX = 1.3f
                        scaleY = 1.3f
                        // The overlay stays invisible until its size is measured, so the first
                        // frame is never drawn off-center.
                        alpha = if (targetSize == IntSize.Zero) 0f else 1f
                        // Centers the overlay on the pointer. For example, a width of 100 shifts
                        // it 50 px left.
                        translationX = offset.x - (targetSize.width / 2)
                        translationY = offset.y - (targetSize.height / 2)
                    }
                    .onGloballyPositioned {
                        targetSize = it.size
                        // Holds the overlay's center in parent coordinates.
                        state.overlayCenterX.value = (it.positionInParent().x + targetSize.width / 2)
                        state.overlayCenterY.value = (it.positionInParent().y + targetSize.height / 2)
                    }) {
                    // Draw the transition for the drag gesture
                    // Shows the transitionalAppIcon when dragging
                    (state.draggedContent.value)?.invoke()
                }
            }
        }
    }
}
