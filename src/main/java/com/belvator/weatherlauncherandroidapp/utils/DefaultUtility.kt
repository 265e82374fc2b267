/*
 * Checks whether a given package is the device's current home app, and opens the system
 * home-settings screen so the user can pick one. isDefaultLauncher resolves a MAIN/HOME intent
 * through getDefaultResolveInfo and compares the package of the resolved activity with the id it
 * was given.
 */
package com.belvator.weatherlauncherandroidapp.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.os.Build
import android.provider.Settings

object DefaultUtility {

    /**
     * Finds which activity would handle a home launch. On API 33 and above it uses the
     * ResolveInfoFlags overload, and on older versions the int-flag overload. It returns null when
     * nothing resolves.
     */
    private fun getDefaultResolveInfo(context: Context): ResolveInfo? {
        val intent = Intent(Intent.ACTION_MAIN).apply {
            addCategory(Intent.CATEGORY_HOME)
        }

        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // MATCH_DEFAULT_ONLY limits resolution to the default handler. If no default is set,
            // the system chooser is returned instead, so the package check in isDefaultLauncher
            // fails.
            val flags = PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_DEFAULT_ONLY.toLong())
            context.packageManager.resolveActivity(intent, flags)
        } else {
            context.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
        }
    }

    /**
     * Returns true only when the resolved package equals applicationId. A null resolve gives
     * false, and so does any thrown exception, which is printed and swallowed.
     */
    fun isDefaultLauncher(context: Context, applicationId: String): Boolean {
        try {
            val resolveInfo = getDefaultResolveInfo(context)
            return if (resolveInfo != null) {
                applicationId == resolveInfo.activityInfo.packageName

            } else false
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    fun openDefaultPrompt(activity: Activity?) {
        val intent = Intent(Settings.ACTION_HOME_SETTINGS)
        // If activity is null, nothing is launched.
        activity?.startActivity(intent)
    }
}
