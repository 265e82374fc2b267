/*
 * A Room entity for installed_apps, keyed by package and activity, so each launchable activity of
 * one package is a separate row.
 */
package tech.drasator.appscenter

import android.graphics.drawable.Drawable
import androidx.room.Entity

@Entity(
    tableName = "installed_apps",
    primaryKeys = ["packageName",
        "activityName"
    ],
)
data class InstalledApp(
    @JvmField val appName: String,
    @JvmField val packageName: String,
    @JvmField val activityName: String,
    @JvmField val icon: Drawable,
    @JvmField val wasOriginallyAdaptive: Boolean
) : AppItem {

}
