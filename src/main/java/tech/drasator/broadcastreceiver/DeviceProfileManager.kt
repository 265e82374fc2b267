/*
 * Derives launcher grid dimensions from the screen size in dp, and ties a package change receiver
 * to start and stop calls. The icon size comes from the screen width, and the column count, row
 * count and cell size are all built on it, so changing its formula shifts every other result.
 * onStart registers the injected receiver and onStop unregisters it, so the two are meant to run
 * in pairs.
 */
package tech.drasator.broadcastreceiver

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Resources
import android.util.DisplayMetrics
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import com.touchlane.gridpad.GridPadCellSize
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import timber.log.Timber

@HiltViewModel
class DeviceProfileManager @Inject constructor(
    private val appPackageChangeReceiver: AppPackageChangeReceiver,
    @ApplicationContext appContext: Context,
) : ViewModel() {

    /**
     * The cell is about 1.54 times the icon; for example, an icon of 74 gives 113.85, which is
     * truncated to 113 dp.
     */
    private fun getGridItemSize(resources: Resources) = (getIconSize(resources) * 1.5385).toInt()

    private fun getMaxScreenHeightInDp(resources: Resources): Int {
        val displayMetrics: DisplayMetrics = resources.displayMetrics
        // Pixels divided by density give dp, and the Float result is truncated toward zero.
        return (displayMetrics.heightPixels / displayMetrics.density).toInt()
    }

    private fun getMaxScreenWidthInDp(resources: Resources): Int {
        val displayMetrics: DisplayMetrics = resources.displayMetrics
        return (displayMetrics.widthPixels / displayMetrics.density).toInt()
    }

    private fun registerPackageChangeReceiver(context: Context) {
        val packageChangeFilter = IntentFilter()
        packageChangeFilter.addAction(Intent.ACTION_PACKAGE_ADDED)
        packageChangeFilter.addAction(Intent.ACTION_PACKAGE_REMOVED)
        packageChangeFilter.addAction(Intent.ACTION_PACKAGE_CHANGED)
        packageChangeFilter.addAction(Intent.ACTION_EXTERNAL_APPLICATIONS_AVAILABLE)
        packageChangeFilter.addAction(Intent.ACTION_EXTERNAL_APPLICATIONS_UNAVAILABLE)
        // Package add, remove and change broadcasts carry a package: data URI, so the filter must
        // name that scheme to match them.
        packageChangeFilter.addDataScheme("package")
        context.registerReceiver(appPackageChangeReceiver, packageChangeFilter)
    }

    private fun unregisterReceiver(context: Context) {
        Timber.d("unregisterReceiver launcher level")
        try {
            context.unregisterReceiver(appPackageChangeReceiver)
        } catch (e: IllegalArgumentException) {
            Timber.d("Unable to unregister receiver")
        }
    }

    /**
     * Each column gets 1.2 icon widths; for example, 411 dp with an icon of 74 gives 411/88.8 =
     * 4.63, which becomes 4 and is kept within 4 to 6.
     */
    fun getColumnCount(resources: Resources) = (
        getMaxScreenWidthInDp(resources) / (
            getIconSize(
                resources,
            ) * 1.2
            )
        )
        .toInt().coerceIn(
            4,
            6,
        )

    fun getGridPadCellSize(resources: Resources): GridPadCellSize {
        val cellSize = getGridItemSize(resources).dp
        return GridPadCellSize.Fixed(cellSize)
    }

    /**
     * For example, 411 dp / 5.5 = 74.7, which is truncated to 74 and clamped to the range 45 to 80
     * dp.
     */
    fun getIconSize(resources: Resources) = (
        getMaxScreenWidthInDp(
            resources,
        ) / 5.5
        )
        .toInt().coerceIn(45, 80)

    fun getRowCount(resources: Resources): Int {
        val estimatedRowTextLabel = 32
        val estimatedGridFunctionalityHeightDp = 300 // the height of the grid that doesn't use for apps
        // This uses integer division; for example, a height of 800 dp with an icon of 74 gives
        // (800-300)/(74+32) = 4 rows, clamped to 3 to 7.
        return (
            (
                getMaxScreenHeightInDp(
                    resources,
                ) - estimatedGridFunctionalityHeightDp
                ) / (getIconSize(resources) + estimatedRowTextLabel)
            )
            .coerceIn(
                3,
                7,
            )
    }

    fun onStart(context: Context) {
        registerPackageChangeReceiver(context)
    }

    fun onStop(context: Context) {
        unregisterReceiver(context)
    }

    companion object {
        private const val TAG = "ProvideDeviceProfileManger"
    }
}
