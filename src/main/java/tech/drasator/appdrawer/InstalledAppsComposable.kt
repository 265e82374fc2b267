/*
 * Builds the app drawer screen: a search bar above a grid of installed apps, faded in step with
 * the vertical pager swipe. AllApps collects the filtered search results from
 * InstalledAppsViewModel and hands them to AppsGrid. AppsGrid lays them out in a lazy grid with a
 * fixed column count and one App cell per entry. Each cell wraps its icon in a DragTarget that
 * carries the InstalledApp, and shows the app's name beneath it. Long-press state from
 * AppLongPressViewModel decides whether the AppLongPress overlay is drawn on top of the grid.
 */
@file:OptIn(ExperimentalFoundationApi::class)

package tech.drasator.appdrawer

import androidx.activity.ComponentActivity
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import kotlin.math.abs

import tech.drasator.LocalHomeScreenVerticalPage
import tech.drasator.appscenter.InstalledApp
import tech.drasator.broadcastreceiver.LocalDeviceProfile
import tech.drasator.common.AppIcon
import tech.drasator.common.AppLongPress
import tech.drasator.common.AppLongPressViewModel
import tech.drasator.gestures.DragTarget
import tech.drasator.routing.DragTargetSource
import tech.drasator.shapes.ShapeInfo
import tech.drasator.shapes.ShapeType
import tech.drasator.shapes.iconColor

/**
 * Both pager states are passed unchanged down through AppsGrid and App to each DragTarget, so a
 * drag can act on either pager.
 */
@Composable
fun AllApps(
    activity: ComponentActivity,
    verticalPagerState: PagerState,
    horizontalPagerState: PagerState,
    appsDrawerViewModel: InstalledAppsViewModel = hiltViewModel(),
) {
    val appLongPressViewModel: AppLongPressViewModel = hiltViewModel()

    // Recomposes each time searchResults emits, and collection pauses while the lifecycle is below
    // STARTED, which is the default for collectAsStateWithLifecycle.
    val filteredInstalledAppList by appsDrawerViewModel.searchResults.collectAsStateWithLifecycle()

    // Page index from the enclosing composition, compared with the pager's current page below to
    // tell whether the drawer is being swiped in or out.
    val currentPage = LocalHomeScreenVerticalPage.current

    // Computed at each composition, and the pager's offset is read here, so scrolling recomposes
    // it. On the home page the alpha equals the drag offset (0 when settled); on the drawer's page
    // below it, 1 minus the offset, so a half swipe gives 0.5; on any other page, 0.
    var dismissBackgroundAlpha = run {
        when (verticalPagerState.currentPage) {
            currentPage -> {
                abs(verticalPagerState.currentPageOffsetFraction)
            }

            currentPage + 1 -> {
                1 - abs(verticalPagerState.currentPageOffsetFraction)
            }

            else -> {
                0f
            }
        }
    }

    // The holder is taken once and kept across recompositions, and reading its value further down
    // subscribes this composable to its changes.
    val appDrawerLongPressState = remember { appLongPressViewModel.appDrawerLongPressState }

    Box(Modifier.fillMaxSize()) {
        Column(
            Modifier
                .graphicsLayer {
                    alpha = dismissBackgroundAlpha
                }
                .fillMaxSize()
        ) {
            // Each edit goes to onSearchQueryChange, and the filtered list comes back through
            // searchResults, collected above.
            SearchBar(
                query = appsDrawerViewModel.searchQuery,
                onTextChanged = appsDrawerViewModel::onSearchQueryChange
            )
            AppsGrid(
                apps = filteredInstalledAppList,
                activity = activity,
                verticalPagerState = verticalPagerState,
                horizontalPagerState = horizontalPagerState
            )
        }

        // The pair's first element says whether the menu is open, and the second holds the pressed
        // app. The overlay is drawn only when the flag is true and the app is non-null.
        val longPressState = appDrawerLongPressState.value

        // Dim the drawer while the long-press menu is shown
        if (longPressState.first) {
            dismissBackgroundAlpha = .1f
            longPressState.second?.let {
                AppLongPress(
                    activity = activity,
                    appData = it
                )
            }
        }
    }
}

/**
 * A single grid cell: a draggable, clickable icon with the app's name centred below it.
 */
@Composable
private fun App(
    app: InstalledApp,
    activity: ComponentActivity,
    verticalPagerState: PagerState,
    horizontalPagerState: PagerState,
) {


    Box(modifier = Modifier) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {


            val deviceProfileHolder = LocalDeviceProfile.current
            val composeResources = LocalContext.current.resources
            // Computed once per cell with no keys, so a later change in resources does not resize
            // an icon that is already composed.
            val iconSize = remember {
                mutableStateOf(deviceProfileHolder.deviceProfileManager.getIconSize(composeResources))
            }

            // Rebuilt on every composition, with a rounded-corner background colour taken from the
            // app's icon.
            val shapeInfo = ShapeInfo(
                shape = ShapeType.ROUNDED_CORNER,
                color = iconColor(app.icon),
                boxSize = iconSize.value.dp,
                extent = 50
            )

            // The drag carries this InstalledApp and marks its origin as the all-apps screen. The
            // content lambda ignores its first argument and passes the click and long-click flags
            // through to AppIcon.
            DragTarget<InstalledApp>(
                activity = activity,
                pagerSize = 3,
                verticalPagerState = verticalPagerState,
                horizontalPagerState = horizontalPagerState,
                dragTargetSource = DragTargetSource.ALL_APP_SCREEN,
                modifier = Modifier,
                dataToDrop = app
            ) { _, isClickable, isLongClickable ->

                AppIcon(
                    activity = activity,
                    app = app,
                    shapeInfo = shapeInfo,
                    isClickable = isClickable,
                    isLongClickable = isLongClickable
                )
            }
            Spacer(modifier = Modifier.height(4.dp))
            // Long names wrap to at most two lines and then end in an ellipsis.
            Text(
                text = app.appName,
                color = Color.White,
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
        }
    }
}


/**
 * Renders the list it is given in order, so filtering and sorting happen upstream in the view
 * model.
 */
@Composable
fun AppsGrid(
    apps: List<InstalledApp>,
    activity: ComponentActivity,
    verticalPagerState: PagerState,
    horizontalPagerState: PagerState,
) {
    Box(modifier = Modifier) {


        val deviceProfile = LocalDeviceProfile.current
        val composeResources = LocalContext.current.resources

        // The column count is read from the device profile once and kept for the lifetime of this
        // composable, so the grid does not re-query it on recomposition.
        val colCount = remember {
            mutableIntStateOf(deviceProfile.deviceProfileManager.getColumnCount(composeResources))
        }

        LazyVerticalGrid(
            modifier = Modifier.background(Color.Transparent)
                .fillMaxSize()
                .padding(horizontal = 10.dp, vertical = 6.dp),
            columns = GridCells.Fixed(colCount.intValue),
            contentPadding = PaddingValues(horizontal = 1.dp, vertical = 20.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp),
            horizontalArrangement = Arrangement.spacedBy(6.dp)
        ) {
            items(
                items = apps,
                key = { it.packageName + it.activityName }
            ) { app ->

                App(
                    app = app,
                    activity = activity,
                    verticalPagerState = verticalPagerState,
                    horizontalPagerState = horizontalPagerState
                )
            }
        }
    }
}
