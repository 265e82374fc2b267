/*
 * Shows a full-screen overlay for a long-pressed app, with its icon above an info panel, centred
 * on screen. The item is first resolved to app info, and when that yields null nothing is drawn. A
 * tap on the backdrop and the panel's cancel action both close the overlay the same way. Each
 * reports a false long-press state for this item to the shared view model, which picks the drawer
 * or home-screen state by the item's type.
 */
package tech.drasator.common

import android.app.Activity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import tech.drasator.appscenter.AppItem
import tech.drasator.shapes.ShapeInfo
import tech.drasator.shapes.createShape

@Composable
internal fun AppLongPress(
    activity: Activity,
    appData: AppItem,
    shapeInfo: ShapeInfo = ShapeInfo(size = 80.dp)
) {
    val longPressViewModel: AppLongPressViewModel = hiltViewModel()
    val app = resolveAppInfo(appData)

    if (app != null) {
        // The icon's shape is written into shapeInfo before AppIcon reads it, so a ShapeInfo
        // passed in by the caller is changed in place.
        shapeInfo.shape = app.icon.createShape()
        Box(
            modifier = Modifier.fillMaxSize().height(
                LocalConfiguration.current.screenHeightDp.dp
            ).clickable {
                // A tap anywhere on the full-screen box, outside the child content, dismisses the
                // overlay.
                longPressViewModel.changeLongPressState(false, appData)
            },
            contentAlignment = Alignment.Center
        ) {
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                AppIcon(activity = activity, app = app, shapeInfo = shapeInfo)

                Spacer(modifier = Modifier.height(20.dp))

                AppInfoLongPress(activity = activity, installedApp = app, onCancelClicked = {
                    longPressViewModel.changeLongPressState(false, appData)
                }, appData)
            }
        }
    }
}
