/*
 * Shows a translucent card for a long-pressed app, with the app's name, a divider and a row of
 * actions. AppInfoLongPress reads the grid size and obtains the view model, then hands both to
 * Content. Content picks the actions from the kind of item pressed: remove for home-screen and
 * hotseat items, or add a shortcut for anything else. It also offers App Info, and Uninstall
 * unless the package matches the host activity's own package. Each action is drawn by
 * AppLongPressAction, and every path ends by calling onCancelClicked.
 */
package tech.drasator.common

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Add
import androidx.compose.material.icons.outlined.Clear
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import tech.drasator.appscenter.AppItem
import tech.drasator.appscenter.HomeScreenApp
import tech.drasator.appscenter.HotseatApp
import tech.drasator.appscenter.InstalledApp
import tech.drasator.broadcastreceiver.LocalDeviceProfile

@Composable
fun AppInfoLongPress(
    activity: Activity,
    installedApp: InstalledApp,
    onCancelClicked: () -> Unit,
    appData: AppItem,
) {
    val appLongPressViewModel = hiltViewModel<AppLongPressViewModel>()
    val deviceProfile = LocalDeviceProfile.current
    val deviceProfileManager = deviceProfile.deviceProfileManager
    val context = LocalContext.current
    val resources = context.resources
    // remember has no keys, so the row and column counts are read once, on first composition.
    // Later changes to the device profile are not picked up while this card stays composed.
    var rowCount by remember { mutableIntStateOf(deviceProfileManager.getRowCount(resources)) }
    var colCount by remember { mutableIntStateOf(deviceProfileManager.getColumnCount(resources)) }


    // The empty clickable gives the card its own click handler that does nothing, so a tap on the
    // card's background runs no action.
    Card(
        modifier =
            Modifier
                .wrapContentSize(Alignment.Center)
                .clickable(
                    onClick = {},
                ),
        colors = CardDefaults.cardColors(containerColor = Color.White.copy(alpha = .8f)),
    ) {
        Content(
            activity = activity,
            installedApp = installedApp,
            onCancelClicked = onCancelClicked,
            appData = appData,
            model = appLongPressViewModel,
            rowCount = rowCount,
            colCount = colCount,
        )
    }
}

/**
 * Lays out the title, a 250dp divider and the action row inside 16dp padding. rowCount and
 * colCount are only used when adding a shortcut.
 */
@Composable
private fun ColumnScope.Content(
    activity: Activity,
    installedApp: InstalledApp,
    onCancelClicked: () -> Unit,
    appData: AppItem,
    model: AppLongPressViewModel,
    rowCount: Int,
    colCount: Int,
) {
    Column(
        modifier =
            Modifier
                .wrapContentSize(Alignment.Center)
                .padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = installedApp.appName,
                color = Color.DarkGray.copy(alpha = .7f),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
            )
        }
        Spacer(modifier = Modifier.height(15.dp))
        // An empty Row with a 1dp height and a background colour acts as the divider line.
        Row(
            modifier =
                Modifier
                    .width(250.dp)
                    .height(1.dp)
                    .background(Color.DarkGray.copy(alpha = .7f)),
        ) {}
        Spacer(modifier = Modifier.height(15.dp))
        Row(
            horizontalArrangement = Arrangement.spacedBy(30.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.Top,
        ) {
            // HomeScreenApp and HotseatApp items already sit on a screen, so their first action
            // removes them. Any other AppItem gets a shortcut added at the grid size read above.
            // Both branches call onCancelClicked after the model call.
            val onDeleteClick: () -> Unit =
                if (appData is HomeScreenApp || appData is HotseatApp) {
                    {
                        model.removeShortcut(appData)
                        onCancelClicked()
                    }
                } else {
                    {
                        model.addToHomeScreen(installedApp, rowCount, colCount)
                        onCancelClicked()
                    }
                }

            // The icon and label follow the same type test as the action. Clear with "Remove" goes
            // with removal, and Add with "Shortcut" goes with adding.
            val deleteIcon =
                if (appData is HomeScreenApp || appData is HotseatApp) {
                    Icons.Outlined.Clear
                } else {
                    Icons.Outlined.Add
                }

            val addText = if (appData is HomeScreenApp || appData is HotseatApp) "Remove" else "Shortcut"
            AppLongPressAction(
                onClick = onDeleteClick,
                icon = deleteIcon,
                text = addText,
            )

            // App Info
            val onAppInfoClick: () -> Unit = {
                val intent = Intent()
                intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.data = Uri.parse("package:${installedApp.packageName}")
                onCancelClicked()
                activity.startActivity(intent)
            }
            // The App Info lambda calls onCancelClicked first and then opens the system details
            // screen for a "package:<name>" URI. FLAG_ACTIVITY_NEW_TASK lets it start as its own
            // task.
            AppLongPressAction(
                onClick = onAppInfoClick,
                icon = Icons.Outlined.Info,
                text = "App Info",
            )

            // Uninstall, not offered for this app itself
            val appInfo = resolveAppInfo(appData)
            // If resolveAppInfo returns null, the safe call yields null, which is not equal to the
            // package name, so Uninstall is still shown.
            if (appInfo?.packageName != activity.packageName) {
                // The launcher is created only when this branch is composed, and it is remembered
                // across recompositions.
                val uninstallLaunch = getUninstallLauncher(onCancelClicked)
                val uninstallIcon = Icons.Outlined.Delete
                // This lambda does not call onCancelClicked. The card stays until the uninstall
                // screen returns a result and the launcher's callback runs.
                val onUninstallClick: () -> Unit = {
                    val intent = Intent()
                    intent.action = "android.intent.action.DELETE"
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    intent.data = Uri.parse("package:${installedApp.packageName}")
                    uninstallLaunch.launch(intent)
                }
                AppLongPressAction(
                    onClick = onUninstallClick,
                    icon = uninstallIcon,
                    text = "Uninstall",
                )
            }
        }
    }
}

@Composable
private fun AppLongPressAction(
    onClick: () -> Unit,
    icon: ImageVector,
    text: String = "",
    iconTint: Color = Color.DarkGray.copy(alpha = .7f),
    textColor: Color = Color.DarkGray.copy(alpha = .7f),
) {
    // A labelled action gets a 75dp square to fit the 24dp icon, a 7dp gap and a 12sp label. An
    // icon-only action shrinks to 28dp.
    val width = if (text.isNotBlank()) 75.dp else 28.dp // Default width for shrinking
    IconButton(
        onClick = { onClick() },
        modifier =
            Modifier
                .size(width),
    ) {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The label doubles as the accessibility description, so an action without a label has
            // an empty description.
            Icon(
                imageVector = icon,
                contentDescription = text,
                modifier = Modifier.size(24.dp),
                tint = iconTint,
            )

            if (text.isNotBlank()) {
                Spacer(modifier = Modifier.height(7.dp))
                Text(
                    text = text,
                    color = textColor,
                    fontSize = 12.sp,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}

/**
 * Any result from the uninstall screen triggers onCancelClicked, whether the user confirmed or
 * backed out. The result code is not checked.
 */
@Composable
private fun getUninstallLauncher(onCancelClicked: () -> Unit): ManagedActivityResultLauncher<Intent, ActivityResult> =
    rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) {
        onCancelClicked()
    }
