package tech.drasator.home

import androidx.activity.ComponentActivity
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.touchlane.gridpad.GridPad
import com.touchlane.gridpad.GridPadCells
import tech.drasator.appscenter.AppItem
import tech.drasator.appscenter.AppOffsetBase
import tech.drasator.appscenter.GridPosition
import tech.drasator.appscenter.HomeScreenApp
import tech.drasator.appscenter.HotseatApp
import tech.drasator.broadcastreceiver.LocalDeviceProfile
import tech.drasator.common.AppIcon
import tech.drasator.common.LauncherIconHelperViewModel
import tech.drasator.common.resolveAppInfo
import tech.drasator.gestures.DragTarget
import tech.drasator.gestures.DropTarget
import tech.drasator.gestures.LocalDragTargetInfo
import tech.drasator.routing.DragTargetSource
import tech.drasator.shapes.ShapeInfo
import tech.drasator.shapes.shapeFor

/**
 * One home page ([page] of the horizontal pager): a grid of the device profile's rows and columns
 * holding the page's home-screen apps. Each icon can be dragged, and an icon dropped on the grid
 * takes the cell it lands in.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun HomeScreenApps(
    activity: ComponentActivity,
    page: Int,
    horizontalPagerState: PagerState,
    pageCount: Int,
) {
    val homeScreenViewModel: HomeScreenViewModel = hiltViewModel()
    val launcherIconHelperViewModel: LauncherIconHelperViewModel = hiltViewModel()
    // Collecting as state recomposes the grid each time the stored list of home-screen apps
    // changes.
    val apps by homeScreenViewModel.getHomeScreenAppsViewState().collectAsState()

    val deviceProfileManager = LocalDeviceProfile.current.deviceProfileManager
    val resources = LocalContext.current.resources
    // Read once, like the dock and the drawer read theirs.
    val rowCount = remember { deviceProfileManager.getRowCount(resources) }
    val columnCount = remember { deviceProfileManager.getColumnCount(resources) }
    val iconSize = remember { deviceProfileManager.getIconSize(resources) }
    val cellSize = remember { deviceProfileManager.getGridPadCellSize(resources) }

    // This block reruns on every recomposition, so the consumed flag below is what keeps one drop
    // from being handled twice.
    DropTarget<AppItem>(modifier = Modifier) { isInBound, item ->
        val dragTargetInfo = LocalDragTargetInfo.current
        // The flag is set and the dragged item cleared before any write starts, so a later pass
        // over this block, or another drop target, sees the drop as already taken.
        if (isInBound && item != null && !dragTargetInfo.isConsumed.value) {
            dragTargetInfo.isConsumed.value = true
            dragTargetInfo.draggedItem.value = null
            // The dragged copy's centre, as the dock reads it
            dropOnHomePage(
                item, page, dragTargetInfo.overlayCenterX.value, dragTargetInfo.overlayCenterY.value,
                rowCount, columnCount, homeScreenViewModel, launcherIconHelperViewModel
            )
        }
        // Rows take the profile's cell size; the columns share the page's width.
        GridPad(
            cells = GridPadCells.Builder(rowCount, columnCount).rowsSize(cellSize).build(),
            modifier = Modifier.fillMaxWidth()
        ) {
            // Every row and column is filled with a 1 by 1 item, so each cell gets a position in
            // GridItemCache even when it is empty.
            for (row in 0 until rowCount) {
                for (column in 0 until columnCount) {
                    item(row, column, 1, 1) {
                        // If two apps claim the same page and cell, only the first in the list is
                        // drawn.
                        val app = apps.find { it.pageIndex == page && it.row == row && it.column == column }
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .onGloballyPositioned {
                                    // Empty cells register a GridPosition instead of an app, which
                                    // is what lets a drop land on an empty cell.
                                    GridItemCache.cacheItemPosition(it, app ?: GridPosition(row, column), page, horizontalPagerState, columnCount)
                                },
                            contentAlignment = Alignment.TopCenter
                        ) {
                            if (app != null) {
                                DragTarget<AppItem>(
                                    activity = activity,
                                    pagerSize = pageCount,
                                    horizontalPagerState = horizontalPagerState,
                                    dragTargetSource = DragTargetSource.HOME_SCREEN,
                                    modifier = Modifier,
                                    dataToDrop = app
                                ) { _, isClickable, isLongClickable ->
                                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                                        AppIcon(
                                            activity = activity,
                                            app = app,
                                            shapeInfo = ShapeInfo(
                                                shape = app.installedApp.icon.shapeFor(),
                                                iconSize = iconSize,
                                            ),
                                            isClickable = isClickable,
                                            isLongClickable = isLongClickable
                                        )
                                        Text(
                                            text = app.installedApp.appName,
                                            color = Color.White,
                                            fontSize = 12.sp,
                                            textAlign = TextAlign.Center,
                                            overflow = TextOverflow.Ellipsis,
                                            maxLines = 1
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Drops [item] on [page] at the point ([x], [y]). The cell it lands in is, of the cells
 * GridItemCache holds for the page, the last one in reading order whose top-left corner is at or
 * before the point on both axes. An empty cell takes the app; a taken one makes room by pushing the
 * run of apps from it one cell on. An icon moved within the home screen leaves its old cell, and
 * one from the dock leaves the dock.
 */
internal fun dropOnHomePage(
    item: AppItem,
    page: Int,
    x: Float,
    y: Float,
    rowCount: Int,
    columnCount: Int,
    homeScreenViewModel: HomeScreenViewModel,
    launcherIconHelperViewModel: LauncherIconHelperViewModel,
) {
    // A drop whose app cannot be resolved changes nothing.
    val droppedApp = resolveAppInfo(item) ?: return
    // Cells at or above and to the left of the point qualify, and the largest y, then the largest
    // x, wins. For example, with cells at x 0, 100, 200 and y 0, 120, a drop at (150, 130) picks
    // the cell at (100, 120), which is row 1, column 1.
    val cell = GridItemCache.cache[page]?.values
        ?.filter { it.offset.x <= x && it.offset.y <= y }
        ?.maxWithOrNull(compareBy<AppOffsetBase>({ it.offset.y }, { it.offset.x }))
    // No cached cells for the page, or a point above or left of every cell, ends the drop with no
    // change.
    val (row, column) = when (cell) {
        is HomeScreenApp -> cell.row to cell.column
        is GridPosition -> cell.row to cell.column
        else -> return
    }
    // A drop back onto the app's own cell is ignored; otherwise the cell would count as taken and
    // the app would push its own run.
    if (item is HomeScreenApp && item.pageIndex == page && item.row == row && item.column == column) return

    // This list is the state before the drop, so the shift below never sees the new app.
    val apps = homeScreenViewModel.getHomeScreenAppsViewState().value
    // The new entry takes the landing cell and the keys of the resolved app.
    val newApp = HomeScreenApp(droppedApp.packageName, droppedApp.activityName, page, row, column, droppedApp)
    // Whether the landing cell is taken decides between a plain add and a shift.
    val existing = homeScreenViewModel.getHomeScreenAppByRowCol(page, row, column)
    when {
        // A home-screen app moving to an empty cell is removed and re-added in one transaction.
        existing == null && item is HomeScreenApp -> homeScreenViewModel.transactionRemoveExistingAddNewToHomeScreen(item, newApp)
        existing == null -> launcherIconHelperViewModel.addHomeScreenAppByPreferredPosition(newApp)
        // The moved app is left out before shifting, so its old cell counts as free and ends the
        // run if the run reaches it.
        item is HomeScreenApp -> homeScreenViewModel.transactionDeleteUpdateAddToHomeScreen(
            item,
            appsShiftedByDrop(apps.filter { it.id != item.id }, page, row, column, rowCount, columnCount),
            newApp, rowCount, columnCount
        )
        else -> homeScreenViewModel.transactionUpdateAddToHomeScreen(
            appsShiftedByDrop(apps, page, row, column, rowCount, columnCount),
            newApp, rowCount, columnCount
        )
    }
    // This runs after any of the branches above, so an app dragged from the dock always leaves it.
    if (item is HotseatApp) {
        homeScreenViewModel.deleteAppFromHotseat(item)
    }
}

/**
 * The apps of [page] that move to make room at ([row], [column]): from that cell on, in reading
 * order, each app takes the next cell until a free cell ends the run. An app pushed past the last
 * cell gets row [rowCount], off the grid, where the transaction deletes it.
 */
private fun appsShiftedByDrop(
    apps: List<HomeScreenApp>,
    page: Int,
    row: Int,
    column: Int,
    rowCount: Int,
    columnCount: Int,
): ArrayList<HomeScreenApp> {
    val shifted = ArrayList<HomeScreenApp>()
    // The cell index runs in reading order. With 4 columns, row 1, column 2 is index 6.
    var cell = row * columnCount + column
    // The loop never passes the last cell, so at most rowCount * columnCount apps move.
    while (cell < rowCount * columnCount) {
        // The first free cell ends the run, and apps after it stay where they are.
        val app = apps.find { it.pageIndex == page && it.row == cell / columnCount && it.column == cell % columnCount } ?: break
        // The index grows before the copy, so each app takes the next cell. With 4 columns, index
        // 7 moves to 8, which is row 2, column 0, and the app on the very last cell gets row
        // rowCount, column 0.
        cell++
        shifted.add(app.copy(row = cell / columnCount, column = cell % columnCount))
    }
    return shifted
}
