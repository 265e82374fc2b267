/*
 * Keeps the app repository in step with package broadcasts. onReceive reads the action, the
 * package name from the intent's data URI, and the replacing flag. For change, add and remove
 * events it launches work on a coroutine scope owned by the receiver. Add and change events
 * rebuild InstalledApp entries through loadAppList, which turns each launcher activity's badged
 * icon into a bitmap drawable. Removals delete rows by package name directly through the DAO.
 */
package tech.drasator.broadcastreceiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.DisplayMetrics

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import tech.drasator.appdrawer.AllAppsInfo
import tech.drasator.appscenter.AppsRepository
import tech.drasator.appscenter.InstalledApp

import timber.log.Timber

class AppPackageChangeReceiver(private val repository: AppsRepository) : BroadcastReceiver() {

    /**
     * The scope lives as long as the receiver instance and is not cancelled here. SupervisorJob
     * keeps one failing update from cancelling later ones.
     */
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    override fun onReceive(context: Context, intent: Intent) {
        Timber.d("onReceive")
        // The application context outlives this call, so the coroutines launched below use it
        // rather than the receiver's context.
        val appContext = context.applicationContext
        val action = intent.action
        // For a URI such as package:com.example.app, schemeSpecificPart yields com.example.app.
        val packageName = intent.data?.schemeSpecificPart
        // True when the broadcast belongs to an update of an already installed package; defaults
        // to false when the extra is absent.
        val replacing = intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)

        // Broadcasts whose data carries no package are dropped before any branch runs, including
        // the external-applications actions.
        if (packageName.isNullOrEmpty()) return
        when (action) {
            Intent.ACTION_EXTERNAL_APPLICATIONS_UNAVAILABLE -> {
                Timber.d("AppPackageChangeReceiver", "Package modified ACTION_EXTERNAL_APPLICATIONS_UNAVAILABLE: $packageName")
                val pkgList: Array<String>? =
                    intent.getStringArrayExtra(Intent.EXTRA_CHANGED_PACKAGE_LIST)
            }

            Intent.ACTION_EXTERNAL_APPLICATIONS_AVAILABLE -> {
                Timber.d("Package modified ACTION_EXTERNAL_APPLICATIONS_AVAILABLE: $packageName")
                val pkgList: Array<String>? =
                    intent.getStringArrayExtra(Intent.EXTRA_CHANGED_PACKAGE_LIST)
            }

            Intent.ACTION_PACKAGE_CHANGED -> {
                Timber.d("Package modified ACTION_PACKAGE_CHANGED: $packageName")
                scope.launch {
                    withContext(Dispatchers.Default) {
                        val appList = loadAppList(packageName, appContext)

                        // When the change is not part of a replacement, the freshly loaded entries
                        // go to removeInstalledApps; otherwise notifyDBAppChanged refreshes them.
                        if (!replacing) {
                            repository.removeInstalledApps(appList)
                        } else {
                            repository.notifyDBAppChanged(appList)
                        }
                    }
                }
            }
            //被卸载
            Intent.ACTION_PACKAGE_REMOVED -> {
                Timber.d("Package removed ACTION_PACKAGE_REMOVED: $packageName")
                // An update sends a removal with replacing set, followed by an add for the same
                // package, so skipping the delete keeps the row for the add to refresh.
                if (!replacing) {
                    scope.launch {
                        withContext(Dispatchers.Default) {
                            Timber.d("Package notifyDBAppUnInstalled")
                            repository.appsDatabase.installedAppsDao.deleteByPackageName(packageName)
                        }
                    }
                }

            }
            //被安装
            Intent.ACTION_PACKAGE_ADDED -> {
                Timber.d("Package installed ACTION_PACKAGE_ADDED: $packageName")
                scope.launch {
                    withContext(Dispatchers.Default) {
                        val appList = loadAppList(packageName, appContext)
                        repository.notifyDBAppChanged(appList)
                    }
                }

            }

            else -> {

            }
        }
    }

    /**
     * This is used to reload the app list of the currently installed app
     *
     * @param packageName Application package name
     * @param context     context
     * @return App list
     */
    private fun loadAppList(
        packageName: String, context: Context
    ): ArrayList<InstalledApp> {
        val packageManager = context.packageManager
        val allAppsInfo =
            AllAppsInfo(context, packageManager)
        // Returns the package's launcher activities for the given user; a package with none yields
        // an empty list and therefore an empty result.
        val activities =
            allAppsInfo.launcherApps.getActivityList(packageName, allAppsInfo.userHandle)
        val infos = ArrayList<InstalledApp>()
        for (info in activities) {
            try {
                // DENSITY_DEFAULT is the baseline 160 dpi density.
                val icon: Drawable = info.getBadgedIcon(DisplayMetrics.DENSITY_DEFAULT)
                val bitmap = allAppsInfo.createIconBitmap(info.name, icon)
                // The pair's first value is the bitmap, and the second is cast to Boolean for
                // InstalledApp. Activities without a bitmap are skipped.
                if (bitmap != null && bitmap.first != null) {
                    val drawable = BitmapDrawable(context.resources, bitmap.first as Bitmap)
                    infos.add(
                        InstalledApp(
                            info.label.toString(),
                            info.componentName.packageName,
                            info.componentName.className,
                            drawable,
                            bitmap.second as Boolean
                        )
                    )
                }
            } catch (e: PackageManager.NameNotFoundException) {
            }
        }
        return infos
    }

    companion object
}
