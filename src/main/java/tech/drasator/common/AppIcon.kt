/*
 * Draws an app's icon from any AppItem and opens that app when the icon is tapped. resolveAppInfo
 * unwraps an InstalledApp, HotseatApp or HomeScreenApp to the InstalledApp that holds the icon,
 * name, package and activity. AppIcon then draws the icon in the shape's size and padding, but
 * only for the rounded-corner shape. A tap starts the stored component directly and falls back to
 * the app's store page if that launch throws.
 */
package tech.drasator.common

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import tech.drasator.HomeScreen
import tech.drasator.appscenter.AppItem
import tech.drasator.appscenter.HomeScreenApp
import tech.drasator.appscenter.HotseatApp
import tech.drasator.appscenter.InstalledApp
import tech.drasator.shapes.IconShapes
import tech.drasator.shapes.ShapeInfo
import tech.drasator.shapes.ShapeType

@Composable
fun AppIcon(
    activity: Activity,
    app: AppItem,
    shapeInfo: ShapeInfo,
    isClickable:Boolean = true,
    isLongClickable:Boolean = false
) {
    // Each composition with isLongClickable set hands this app to the view model as the
    // long-pressed item.
    val longPressViewModel = hiltViewModel<AppLongPressViewModel>()
    if(isLongClickable) {
        longPressViewModel.changeLongPressState(true, app = app)
    }
    // Any AppItem type other than the three handled in resolveAppInfo gives null, so nothing is
    // drawn.
    val installedApp = resolveAppInfo(app) ?: return
    // Every shape type other than ROUNDED_CORNER falls to the empty branch and draws no icon.
    when (shapeInfo.shapeType) {
        ShapeType.ROUNDED_CORNER -> {
           IconShapes.RoundedCorner(
               cornerShape = RoundedCornerShape(shapeInfo.cornerSize),
                content = {
                    Image(
                        painter = rememberDrawablePainter(drawable = installedApp.icon),
                        contentDescription = installedApp.appName,
                        modifier = Modifier
                            .size(shapeInfo.iconSize)
                            .fillMaxSize(),
                        contentScale = ContentScale.Crop
                    )
                },
                iconSize =  shapeInfo.iconSize,
               padding = if(installedApp.wasOriginallyAdaptive) 0.dp else shapeInfo.iconPadding,
               paddingValues = shapeInfo.paddingValues
            ){
                // With isClickable false, this block does nothing.
                if (isClickable) {
                    val packageName = installedApp.packageName
                    val className = installedApp.activityName

                    // Tapping the launcher's own entry opens the right-swipe page instead of relaunching it
                    val isOwnActivity =
                        packageName == activity.packageName && className == activity.javaClass.canonicalName

                    // The activity must be a HomeScreen here; the cast throws for any other
                    // Activity.
                    if (isOwnActivity) {
                        (activity as HomeScreen).navigateToRightSwipe()
                    } else {
                        // Any exception from building or starting the explicit intent, such as a
                        // removed activity, leads to the store-page fallback below.
                        try {
                            val intent = Intent()
                            intent.component = ComponentName(packageName, className)
                            // A new task is needed so the app opens in its own task and not on top
                            // of the launcher's.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            activity.startActivity(intent)
                        } catch (e: Exception) {
                            val intent = Intent(Intent.ACTION_VIEW).apply {
                                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                data = Uri.parse("market://details?id=$packageName")
                            }
                            // A device with no handler for market links leaves the tap doing
                            // nothing.
                            try {
                                activity.startActivity(intent)
                            } catch (e: ActivityNotFoundException) {
                            }
                        }
                    }
                }
            }

        }
        else -> {}
    }
}
// Helper function to extract `InstalledApp` from `AppItem`
fun resolveAppInfo(app: AppItem): InstalledApp? = when (app) {
    is InstalledApp -> app
    is HotseatApp -> app.installedApp
    is HomeScreenApp -> app.installedApp
    else -> null
}
