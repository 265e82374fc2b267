/*
 * Finds the installed app that an intent would launch. It asks the package manager for matching
 * default activities and takes the first one. That activity is then matched against all installed
 * apps by package name and label.
 */
package tech.drasator.hotseat

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import java.util.NoSuchElementException
import tech.drasator.appdrawer.AllAppsInfo
import tech.drasator.appscenter.InstalledApp

class ResolvedAppFinder(
    private val context: Context
) {
    fun resolveLaunchableApp(intent: Intent): InstalledApp? {
        val resolveInfos = try {
            // API 33 and later need the ResolveInfoFlags overload; older versions take the int
            // flag.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.packageManager.queryIntentActivities(
                    intent,
                    PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_DEFAULT_ONLY.toLong())
                )
            } else {
                @Suppress("DEPRECATION")
                context.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
            }
        } catch (e: NoSuchElementException) {
            return null
        }

        // No matching activity gives null; when several match, only the first is used.
        val activityInfo = resolveInfos.firstOrNull()?.activityInfo ?: return null
        val packageName = activityInfo.packageName
        // The match below relies on this label equalling InstalledApp.appName.
        val activityName = activityInfo.loadLabel(context.packageManager).toString()
        // The full installed app list is rebuilt on every call.
        val allApps = AllAppsInfo(
            context = context,
            packageManager = context.packageManager
        ).getInstalledAllApps()

        // With no installed app matching both package and label, the result is null.
        return allApps.firstOrNull { it.packageName == packageName && it.appName == activityName }
    }
}
