/*
 * Adds test packages to Robolectric's shadow package manager and LauncherApps so the launcher
 * finds apps to show. install creates one activity per package with a single-colour icon,
 * registers it as a launcher entry for the current user unless told not to, and attaches any extra
 * intent filters. filter builds those filters, and installPhoneApps installs a fixed set of seven
 * apps.
 */
package com.belvator.weatherlauncherandroidapp

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.IncrementalStatesInfo
import android.content.pm.LauncherActivityInfo
import android.content.pm.LauncherActivityInfoInternal
import android.content.pm.LauncherApps
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Process
import android.os.UserHandle
import android.provider.MediaStore
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/** Apps on the test device, installed in Robolectric's package manager and launcher apps. */
object DeviceApps {
    /** Installs a package with one activity, launchable unless [launcher] is false, that also answers [filters]. */
    fun install(context: Context, pkg: String, label: String, vararg filters: IntentFilter, launcher: Boolean = true, color: Int = 0xFF1E88E5.toInt()): ComponentName {
        // Each package gets one activity named after it: com.mail gives com.mail.Main.
        val component = ComponentName(pkg, "$pkg.Main")
        val pm = shadowOf(context.packageManager)
        // Reuses the activity if the package manager already holds it, then sets its label.
        val activity = pm.addActivityIfNotPresent(component).apply { nonLocalizedLabel = label }
        // A 64 by 64 bitmap filled with color; the default matches the colour Phone gets in
        // installPhoneApps.
        pm.setUnbadgedApplicationIcon(pkg, BitmapDrawable(context.resources, Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }))
        if (launcher) {
            pm.addIntentFilterForActivity(component, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
            // The launcher entry belongs to the user of this process's uid.
            val user = UserHandle.getUserHandleForUid(Process.myUid())
            // LauncherActivityInfo has no public constructor, so reflection builds it from the
            // activity, a state that is not loading with progress 1, and that user.
            val info = ReflectionHelpers.callConstructor(LauncherActivityInfo::class.java,
                ClassParameter.from(Context::class.java, context),
                ClassParameter.from(LauncherActivityInfoInternal::class.java, LauncherActivityInfoInternal(activity, IncrementalStatesInfo(false, 1f, 0), user)))
            shadowOf(context.getSystemService(LauncherApps::class.java)).addActivity(user, info)
        }
        // Extra filters go on the same activity whether or not it is launchable, so an app can
        // answer, say, a mailto SENDTO.
        filters.forEach { pm.addIntentFilterForActivity(component, it) }
        return component
    }

    /**
     * Implicit intents passed to startActivity carry the default category, so a filter needs it to
     * match them; without a scheme the filter matches only intents that have no data.
     */
    fun filter(action: String, scheme: String? = null) = IntentFilter(action).apply {
        addCategory(Intent.CATEGORY_DEFAULT)
        scheme?.let { addDataScheme(it) }
    }

    /** What a phone comes with: mail, messages, a browser, a dialer, a camera, and two more. */
    fun installPhoneApps(context: Context) {
        // Five apps answer a common intent; Notes and Maps can only be launched.
        install(context, "com.mail", "Mail", filter(Intent.ACTION_SENDTO, "mailto"), color = 0xFFE53935.toInt())
        install(context, "com.sms", "Messages", filter(Intent.ACTION_SENDTO, "smsto"), color = 0xFF43A047.toInt())
        install(context, "com.android.chrome", "Chrome", filter(Intent.ACTION_VIEW, "http"), color = 0xFFFDD835.toInt())
        install(context, "com.dialer", "Phone", filter(Intent.ACTION_DIAL, "tel"), color = 0xFF1E88E5.toInt())
        install(context, "com.camera", "Camera", filter(MediaStore.ACTION_IMAGE_CAPTURE), color = 0xFF8E24AA.toInt())
        install(context, "com.notes", "Notes", color = 0xFFFB8C00.toInt())
        install(context, "com.maps", "Maps", color = 0xFF00897B.toInt())
    }
}
