/*
 * Builds the app drawer's list of launchable apps by asking the package manager for activities
 * that answer either a custom launcher action or the standard main/launcher intent, then turning
 * each into an InstalledApp. getInstalledAllApps merges both query results and relies on
 * createIconBitmap to render each icon into a bitmap and report whether the icon fills its square.
 * The "Settings" entry is the exception: its icon comes from a bundled drawable. Entries with an
 * empty label, or whose icon could not be rendered, are left out.
 */
package tech.drasator.appdrawer

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.LauncherApps
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.AdaptiveIconDrawable
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Process
import android.os.UserHandle

import androidx.core.content.res.ResourcesCompat
import androidx.core.os.UserHandleCompat

import tech.drasator.R
import tech.drasator.appscenter.InstalledApp

import timber.log.Timber

/**
 * Needs a Context for resources and system services; the PackageManager passed in is only used to
 * load labels and icons, while the queries go through the context's own package manager.
 */
class AllAppsInfo(private val context: Context, private val packageManager: PackageManager) {

    val launcherApps = context.getSystemService(Context.LAUNCHER_APPS_SERVICE) as LauncherApps
    /**
     * The handle for the user that owns this process, derived from the process uid.
     */
    val userHandle: UserHandle = UserHandleCompat.getUserHandleForUid(Process.myUid())

    /**
     * Returns a new list on every call, in query order: custom-action activities first, then
     * standard launcher activities.
     */
    fun getInstalledAllApps(): ArrayList<InstalledApp> {
        val appList = ArrayList<InstalledApp>()

        var infoSettings: InstalledApp? = null
        var infoApps: InstalledApp? = null
        var app: InstalledApp?
        val resolveInfoSettings: List<ResolveInfo> =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // API 33 and up need the ResolveInfoFlags form of the query; older releases take
                // an int flag.
                context.packageManager.queryIntentActivities(
                    Intent(Intent.ACTION_MAIN, null).addCategory(Intent.CATEGORY_LAUNCHER),
                    PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_ALL.toLong())
                )
            } else {
                context.packageManager.queryIntentActivities(
                    Intent(Intent.ACTION_MAIN, null).addCategory(Intent.CATEGORY_LAUNCHER),
                    PackageManager.GET_META_DATA
                )
            }
        val resolveInfoChooser: List<ResolveInfo> =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.packageManager.queryIntentActivities(
                    Intent("appkit.launcher.intent.action.MAIN", null).addCategory(Intent.CATEGORY_LAUNCHER),
                    PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_ALL.toLong())
                )
            } else {
                context.packageManager.queryIntentActivities(
                    Intent("appkit.launcher.intent.action.MAIN", null).addCategory(Intent.CATEGORY_LAUNCHER),
                    PackageManager.GET_META_DATA
                )
            }
        // Nothing removes repeats, so an activity that answers both intents is listed twice.
        val mergedList = resolveInfoChooser + resolveInfoSettings

        mergedList.forEach {
            // Reset on each pass so an entry from the previous activity is never added again.
            app = null
            val appName = it.loadLabel(packageManager).toString()
            if (appName.isNotEmpty()) {
                // Matched by exact label text, so a localised or renamed settings label takes the
                // normal icon path below.
                if (appName == "Settings") {
                    val settingIcon = ResourcesCompat.getDrawable(context.resources, R.drawable.ic_baseline_settings, null)
                    // If the bundled drawable cannot be loaded, app stays null and no Settings
                    // entry is added.
                    settingIcon?.let { icon ->
                        infoSettings = InstalledApp(
                            appName,
                            it.activityInfo.packageName,
                            it.activityInfo.name,
                            icon,
                            false
                        )
                        app = infoSettings
                    }
                } else {
                    val appIcon = it.loadIcon(packageManager)
                    val bitmapAndAdaptiveBg = createIconBitmap(it.loadLabel(packageManager).toString(), appIcon)
                    val bitmap = bitmapAndAdaptiveBg?.first
                    var icon: Drawable? = null
                    if (bitmapAndAdaptiveBg != null && bitmap != null) {
                        icon = BitmapDrawable(context.resources, bitmap)
                    }
                    val hasAdaptiveBg = bitmapAndAdaptiveBg?.second
                    // icon is non-null only when createIconBitmap returned a pair, so
                    // hasAdaptiveBg is set whenever this block runs; a null pair leaves app null
                    // and the app is dropped.
                    infoApps = icon?.let { ic ->
                        InstalledApp(appName, it.activityInfo.packageName, it.activityInfo.name, ic, hasAdaptiveBg!!)
                    }
                    app = infoApps
                }

                // when no entry was created, a chooser icon is still built, but it is not used
                if (app == null) {
                    val icon = it.loadIcon(packageManager)
                    val bitmapAndAdaptiveBg = createIconBitmap(it.loadLabel(packageManager).toString(), icon)
                    if (bitmapAndAdaptiveBg != null && bitmapAndAdaptiveBg.first != null) {
                        val chooserIcon =
                            BitmapDrawable(context.resources, bitmapAndAdaptiveBg.first!!)
                    }
                }
                app?.let { entry -> appList.add(entry) }
            }
        }

        return appList
    }

    @SuppressLint("Range", "NewApi")
    fun createIconBitmap(appName: String, icon: Drawable?): Pair<Bitmap, Boolean>? {
        try {
            return when {
                icon is BitmapDrawable -> {
                    val bitmap = icon.bitmap
                    val x = bitmap.width - 1
                    var hasTransparency = false
                    var y = 0
                    // checks the first 50 pixels of the right edge, or all of a shorter one, for
                    // transparency
                    do {
                        val pixel = bitmap.getPixel(x, y)
                        if (Color.alpha(pixel) < 255) {
                            hasTransparency = true
                            break
                        }
                        y++
                    } while (y < 50 && y < bitmap.height)
                    // The flag is true only when every pixel checked was fully opaque.
                    return Pair(bitmap, !hasTransparency)
                }
                // Background is drawn before foreground so the foreground layer sits on top; the
                // flag is always true for this case.
                icon is AdaptiveIconDrawable -> {
                    val backgroundDr: Drawable? = icon.background
                    val foregroundDr: Drawable? = icon.foreground

                    val iconWidth = icon.intrinsicWidth
                    val iconHeight = icon.intrinsicHeight
                    val bitmap = Bitmap.createBitmap(iconWidth, iconHeight, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(bitmap)
                    icon.setBounds(0, 0, iconWidth, iconHeight)
                    backgroundDr?.draw(canvas)
                    foregroundDr?.draw(canvas)
                    return Pair(bitmap, true)
                }
                icon != null -> {
                    // Drawables without an intrinsic size report 0 or less, so those fall back to
                    // a 1×1 bitmap instead of an invalid size.
                    val bitmap = Bitmap.createBitmap(
                        if (icon.intrinsicWidth > 0) icon.intrinsicWidth else 1,
                        if (icon.intrinsicHeight > 0) icon.intrinsicHeight else 1,
                        Bitmap.Config.ARGB_8888
                    )
                    val canvas = Canvas(bitmap)
                    icon.setBounds(0, 0, canvas.width, canvas.height)
                    icon.draw(canvas)
                    Pair(bitmap, true)
                }
                else -> {
                    /*  No icon: create a transparent bitmap of 48dp */
                    val size = (48 * context.resources.displayMetrics.density).toInt()
                    val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
                    return Pair(bitmap, true)
                }
            }
        } catch (e: Exception) {
            // Any failure, such as a zero-width bitmap making getPixel read column -1, ends up
            // here and the method returns null.
            Timber.d("Was not able to identify whether icon for $appName is adaptive or not")
        }
        return null
    }

    companion object
}
