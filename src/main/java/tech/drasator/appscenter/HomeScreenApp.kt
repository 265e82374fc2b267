/*
 * Room entity that places one installed activity on a home-screen page at a row and column. The
 * composite foreign key links it to an InstalledApp row.
 */
package tech.drasator.appscenter

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * CASCADE deletes every row whose app_id and activity_id match a deleted InstalledApp.
 */
@Entity(
    tableName = "home_screen_apps",
    foreignKeys = [
        ForeignKey(
            entity = InstalledApp::class,
            parentColumns = arrayOf("packageName", "activityName"),
            childColumns = arrayOf("app_id", "activity_id"),
            onDelete = ForeignKey.CASCADE
        )
    ]
)
/**
 * The inherited offset is not a constructor property, so equals, hashCode and copy ignore it.
 */
data class HomeScreenApp(
    @PrimaryKey(autoGenerate = true) @JvmField val id: Int,
    @ColumnInfo(name = "app_id") @JvmField val appId: String,
    @ColumnInfo(name = "activity_id") @JvmField val activityId: String,
    @JvmField val pageIndex: Int,
    @JvmField var row: Int,
    @JvmField var column: Int,
    @JvmField val installedApp: InstalledApp,
) : AppItem, AppOffsetBase() {
    // Creates new, unsaved rows: id 0 lets autoGenerate assign the key on insert.
    constructor(
        app_id: String,
        activity_id: String,
        pageIndex: Int,
        row: Int,
        column: Int,
        installedApp: InstalledApp,
    ) : this(
        id = 0,
        appId = app_id,
        activityId = activity_id,
        pageIndex = pageIndex,
        row = row,
        column = column,
        installedApp = installedApp,
    )
}
