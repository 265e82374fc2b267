/*
 * Draws the dock row of app slots and handles apps dropped onto it. Items are collected from the
 * view model and spread into a fixed number of columns, with a GridPosition placeholder in each
 * column that has no app. Every slot writes its layout coordinates into HotseatBoundsRegistry as
 * it is positioned. A drop reads the drag overlay centre, matches it to a registered slot, and
 * then reorders, inserts or places the app through view-model calls. A drop can only match slots
 * that have already been laid out and recorded.
 */
package tech.drasator.hotseat

import android.app.Activity
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import tech.drasator.R
import tech.drasator.appscenter.GridPosition
import tech.drasator.appscenter.HomeScreenApp
import tech.drasator.appscenter.HotseatApp
import tech.drasator.appscenter.AppItem
import tech.drasator.broadcastreceiver.LocalDeviceProfile
import tech.drasator.common.AppIcon
import tech.drasator.common.resolveAppInfo
import tech.drasator.gestures.DragTarget
import tech.drasator.gestures.DropTarget
import tech.drasator.gestures.LocalDragTargetInfo
import tech.drasator.routing.DragTargetSource
import tech.drasator.shapes.ShapeInfo
import tech.drasator.shapes.shapeFor
import timber.log.Timber
import kotlin.math.abs

/**
 * The layout needs the hosting Activity for drag targets and icons, and the shared PagerState for
 * drags that leave the dock.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalComposeUiApi::class)
@Composable
fun Hotseat(activity: Activity,
            modifier: Modifier = Modifier,
            horizontalPagerState: PagerState
) {
    val hotseatViewModel: HotseatViewModel = hiltViewModel()
    // collectAsState turns the view model's stream into Compose state, so each new emission
    // recomposes this function and refreshes the derived lists below.
    val itemsList = hotseatViewModel.hotseatIcons.collectAsState()

    val localDeviceProfile = LocalDeviceProfile.current
    val context = LocalContext.current
    val resources = context.resources
    // These are read from the device profile once, when first composed; later recompositions reuse
    // the stored values.
    val columnCount = remember { mutableStateOf(localDeviceProfile.deviceProfileManager.getColumnCount(resources)) }
    val iconSize = remember { mutableStateOf(localDeviceProfile.deviceProfileManager.getIconSize(resources)) }

    // The key is the stable State object, so derivedStateOf re-sorts whenever itemsList.value
    // changes rather than whenever the key changes.
    val appsSorted by remember(itemsList) { derivedStateOf { itemsList.value.sortedBy { it.columnIndex } } }
    // Builds exactly columnCount entries whose list index equals the column, which the drop code
    // relies on when it indexes gridItems[i]. For example, with 4 columns and apps at 0 and 2 the
    // result is [app0, GridPosition(1,1), app2, GridPosition(1,3)]. If two apps share a column,
    // find keeps the first in sorted order. Apps whose columnIndex is at or beyond columnCount get
    // no entry.
    val gridItems by remember(appsSorted) {
        derivedStateOf {
            buildList {
                repeat(columnCount.value) { col ->
                    val app = appsSorted.find { it.columnIndex == col }
                    if (app != null) {
                        add(app)
                    } else {
                        add(GridPosition(1, col))
                    }
                }
            }
        }
    }

    val dragTargetInfo = LocalDragTargetInfo.current
    val isDragging = dragTargetInfo.isDragging.value
    // Placeholders stay laid out but invisible until a drag starts, then show at half opacity.
    val statePlaceHolderAlpha = remember(isDragging) {
        if (isDragging) 0.5f else 0f
    }

    DropTarget<AppItem>(modifier = modifier) { isInBound, item ->
        if (!LocalDragTargetInfo.current.isConsumed.value) {
            // A null item or one that resolveAppInfo cannot resolve leaves the drop unhandled.
            val resolvedAppInfo = item?.let { resolveAppInfo(it) }
            if (isInBound && resolvedAppInfo != null) {
                Timber.d("is inbound ${resolvedAppInfo.appName}")

                // Marking the drop consumed first makes the guard above skip this same drop on
                // later recompositions.
                LocalDragTargetInfo.current.apply {
                    isConsumed.value = true
                    draggedItem.value = null
                }
                // The overlay centre is used as the drop point and is compared with recorded slot
                // offsets.
                val x = LocalDragTargetInfo.current.overlayCenterX.value
                val y = LocalDragTargetInfo.current.overlayCenterY.value

                // Only slots lying within 125 px of the drop point on both axes are candidates
                val closest = HotseatBoundsRegistry.itemsByColumn.filter {
                    // Overlay centre values are compared against recorded slot offsets as the drop
                    // point. A slot qualifies only when both axes fall within 125 px, and the
                    // first match in registry order wins, not the nearest.
                    abs(x - it.value.offset.x) <= 125f && abs(y - it.value.offset.y) <= 125f
                }.map {it.value}.firstOrNull()

                val offset = closest?.offset
                Timber.d("$closest :: xPosition ${x} :: offset $offset :::: yPosition $y")

                // The target column comes from whichever kind of slot matched; any other registry
                // entry type gives null.
                closest?.let { bounds->
                    val newPosition = when(bounds) {
                        is HotseatApp -> {
                            bounds.columnIndex
                        }

                        is GridPosition -> {
                            bounds.column
                        }
                        else -> null
                    }
                    // Dropping an app onto the slot that already holds the same package and
                    // activity does nothing.
                    val doesAlreadyExist: Boolean = bounds is HotseatApp && bounds.appId == resolvedAppInfo.packageName && bounds.activityId == resolvedAppInfo.activityName
                    if(!doesAlreadyExist) {
                        if (newPosition != null) {
                            // The new entry takes the target column and the resolved info. It is
                            // built before the branch, although only some branches use it.
                            val itemToAdd = HotseatApp(
                                resolvedAppInfo.packageName,
                                resolvedAppInfo.activityName,
                                newPosition,
                                resolvedAppInfo
                            )
                            Timber.d("new item is ${itemToAdd.installedApp.appName}")
                            when (bounds) {
                                is HotseatApp -> {
                                    Timber.d("new item will go to $newPosition, and change list will be applied")
                                    // The app came from this dock, so this is a reorder within the
                                    // row.
                                    if(item is HotseatApp) {
                                        Timber.d("Within hotseat bounds")
                                        val newList = mutableListOf<HotseatApp>()
                                        // Moving left means the apps from the target column up to
                                        // the old column minus one each shift one column right.
                                        // For example, A0 B1 C2 D3 with D dropped on 1 gives B→2,
                                        // C→3, D→1. The shifting stops at the first empty slot.
                                        // return@let only leaves the lambda, so the break happens
                                        // on the next iteration's check.
                                        if(item.columnIndex > newPosition) {
                                            var emptyFound = false
                                            Timber.d("Dragging item from right to left")
                                            for(i in newPosition until item.columnIndex) {
                                                if(emptyFound) {
                                                    break
                                                }
                                                gridItems[i].let { gridItem->
                                                    when(gridItem) {
                                                        is HotseatApp -> newList.add(gridItem.withColumnIndex(i + 1))
                                                        is GridPosition -> {
                                                            emptyFound = true
                                                            return@let
                                                        }
                                                        else -> {}
                                                    }
                                                }
                                            }
                                            newList.add(item.withColumnIndex(newPosition))
                                        } else if(item.columnIndex < newPosition) {
                                            Timber.d("Dragging item from left to right")
                                            var emptyFound = false
                                            for(i in newPosition downTo item.columnIndex + 1) {
                                                if(emptyFound) {
                                                    break
                                                }
                                                gridItems[i].let { gridItem->
                                                    when(gridItem) {
                                                        is HotseatApp -> {
                                                            newList.add(gridItem.withColumnIndex(i - 1))
                                                        }
                                                        is GridPosition -> {
                                                            emptyFound = true
                                                            return@let
                                                        }
                                                        else -> {}
                                                    }
                                                }
                                            }
                                            newList.add(item.withColumnIndex(newPosition))
                                            Timber.d("Dragging item from left to right ")
                                        }
                                        // Only the shifted apps and the moved app are sent;
                                        // untouched columns are not in newList.
                                        hotseatViewModel.updateHotseatList(newList)
                                    } else {
                                        // The app came from elsewhere, such as the home screen,
                                        // and the target slot is occupied.
                                        Timber.d("Dropped from outside hotseat bounds")
                                        val emptyBounds = gridItems.filterIsInstance<GridPosition>()
                                        if(emptyBounds.isNotEmpty()) {
                                            // The nearest gap is chosen by column distance, and
                                            // minBy keeps the first of any tie. With gaps at 1 and
                                            // 3 and a drop on 2, column 1 wins.
                                            val nearestEmptyColumn = emptyBounds.minBy {
                                                abs(it.column - newPosition)
                                            }.column
                                            val newList = mutableListOf<HotseatApp>()
                                            // When the gap lies to the right, the apps from the
                                            // target up to the gap move one column right, which
                                            // frees the target for the new app. For example, A0 B1
                                            // _2 D3 with X dropped on 0 gives A→1 and B→2, and X
                                            // is added at 0.
                                            if(nearestEmptyColumn > newPosition) {
                                                var emptyFound = false
                                                for(i in newPosition until nearestEmptyColumn) {
                                                    if(emptyFound) {
                                                        break
                                                    }
                                                    gridItems[i].let { gridItem->
                                                        when(gridItem) {
                                                            is HotseatApp -> newList.add(gridItem.withColumnIndex(i + 1))
                                                            is GridPosition -> {
                                                                emptyFound = true
                                                                return@let
                                                            }
                                                            else -> {}
                                                        }
                                                    }
                                                }
                                            } else if(nearestEmptyColumn < newPosition) {

                                                var emptyFound = false
                                                // When the gap lies to the left, the apps from the
                                                // target down to just past the gap move one column
                                                // left.
                                                for(i in newPosition downTo nearestEmptyColumn + 1) {
                                                    if(emptyFound) {
                                                        break
                                                    }
                                                    gridItems[i].let { gridItem->
                                                        when(gridItem) {
                                                            is HotseatApp -> {
                                                                newList.add(gridItem.withColumnIndex(i - 1))
                                                            }
                                                            is GridPosition -> {
                                                                emptyFound = true
                                                                return@let
                                                            }
                                                            else -> {}
                                                        }
                                                    }
                                                }
                                            }
                                            // The new app is added at the target column before the
                                            // shifted neighbours are written.
                                            hotseatViewModel.addAppToHotseat(itemToAdd)
                                            hotseatViewModel.updateHotseatList(newList)
                                        } else {
                                            // With no empty column left, the occupying app and the
                                            // new item are passed to the transaction call for the
                                            // target slot.
                                            hotseatViewModel.transactionRemoveExistingAddNewToHotseat(bounds, itemToAdd)
                                        }
                                        // Only home-screen sources are deleted from their origin,
                                        // so a drop from there moves the app. Other AppItem kinds
                                        // leave their source untouched.
                                        if(item is HomeScreenApp) {
                                            hotseatViewModel.deleteAppFromHomeScreen(item)
                                        }
                                    }
                                }
                                is GridPosition -> {
                                    // For a drop onto an empty slot, a dock app goes through the
                                    // transaction with its old entry and its copy at the new
                                    // column. Any other source is simply added.
                                    if(item is HotseatApp) {
                                        hotseatViewModel.transactionRemoveExistingAddNewToHotseat(item, itemToAdd)
                                    } else {
                                        hotseatViewModel.addAppToHotseat(itemToAdd)
                                        if(item is HomeScreenApp) {
                                            hotseatViewModel.deleteAppFromHomeScreen(item)
                                        }
                                    }
                                }
                                else -> {}
                            }
                        } else {
                            // This is reached when the matched registry entry was neither a
                            // HotseatApp nor a GridPosition.
                            Timber.d("could not find where dropped item should go!")
                        }
                    }
                }
            }
        }
        // The row is full width with rounded top corners and a translucent gray fill, and
        // SpaceEvenly spreads the columns across it.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(
                    topStartPercent = 40,
                    topEndPercent = 40
                ))
                .background(
                    colorResource(R.color.gray).copy(alpha = 0.5f),
                ),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top,
        )
        {
            // Iterating gridItems in index order draws the columns left to right by column number.
            gridItems.forEach { item ->
                when(item) {
                    is HotseatApp -> {
                        // Each app is wrapped so it can be dragged out of the dock, carrying
                        // itself as the drop payload and tagged with the HOTSEAT source.
                        DragTarget<AppItem>(
                            activity = activity,
                            pagerSize = 3,
                            horizontalPagerState = horizontalPagerState,
                            dragTargetSource = DragTargetSource.HOTSEAT,
                            modifier = Modifier.onGloballyPositioned {
                                // The bounds are re-recorded on every positioning pass, so the
                                // registry follows layout changes that drop matching depends on.
                                HotseatBoundsRegistry.recordBounds(it, item)
                            },
                            dataToDrop = item
                        )
                        { _, isClickable, isLongClickable ->
                            Box(
                                modifier = Modifier
                                    .padding(
                                        horizontal = 0.dp,
                                        vertical = 24.dp
                                    )
                            ) {
                                // The icon shape is derived from the app's own icon, and its size
                                // comes from the device profile.
                                AppIcon(
                                    activity = activity,
                                    app = item,
                                    shapeInfo = ShapeInfo(
                                        shape = item.installedApp.icon.shapeFor(),
                                        iconSize = iconSize.value,
                                    ),
                                    isClickable = isClickable,
                                    isLongClickable = isLongClickable
                                )
                            }
                        }

                    }
                    is GridPosition -> {
                         // The outer box uses the same vertical padding as app slots and the
                         // profile icon size, so empty columns take up space in the row.
                         Box(modifier = Modifier
                             .padding(
                                 horizontal = 0.dp,
                                 vertical = 24.dp
                             )
                             .size(iconSize.value.dp), contentAlignment = androidx.compose.ui.Alignment.Center) {
                             // The inner 50 dp box is what gets recorded for empty columns. Alpha
                             // does not affect layout, so hidden placeholders still register
                             // bounds and can receive drops.
                             Box(
                                 modifier = Modifier
                                     .size(50.dp)
                                     .alpha(statePlaceHolderAlpha)
                                     .border(
                                         1.dp,
                                         SolidColor(Color.White),
                                         shape = RoundedCornerShape(20.dp)
                                     )
                                     .onGloballyPositioned { layoutCoordinates ->
                                         HotseatBoundsRegistry.recordBounds(layoutCoordinates, item)
                                     }, contentAlignment = Alignment.Center) {
                                 // A plus sign marks the empty slot while it is visible during a
                                 // drag.
                                 Icon(imageVector = Icons.Filled.Add, "placeholder",
                                     tint = Color.White)
                             }

                        }
                    }
                    else -> {}
                }
            }
        }
    }
}
