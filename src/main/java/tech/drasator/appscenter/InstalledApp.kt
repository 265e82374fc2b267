package tech.drasator.appscenter

import android.graphics.drawable.Drawable
import androidx.room.Entity

/**
 * An app is identified by package plus activity, so one package can have several launcher entries.
 */
@Entity(
    tableName = "installed_apps",
    primaryKeys = ["packageName",
        "activityName"
    ],
)
data class InstalledApp(
    val appName: String,
    val packageName: String,
    val activityName: String,
    val icon: Drawable,
    val wasOriginallyAdaptive: Boolean
) : AppItem {

}
