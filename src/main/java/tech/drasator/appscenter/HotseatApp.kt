/*
 * A Room entity for the hotseat_apps table. A composite foreign key ties (app_id, activity_id) to
 * the (packageName, activityName) key of installed_apps. With CASCADE, deleting an installed app
 * also deletes its hotseat rows. The installed app's fields are embedded as extra columns of the
 * same row.
 */
package tech.drasator.appscenter

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

@Entity(
    tableName = "hotseat_apps",
    foreignKeys = [
        ForeignKey(
            entity = InstalledApp::class,
            parentColumns = ["packageName", "activityName"],
            childColumns = ["app_id", "activity_id"],
            onDelete = ForeignKey.CASCADE,
        )
    ]
)
data class HotseatApp(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    @JvmField val hotseatId: Int = 0,

    @ColumnInfo(name = "app_id")
    @JvmField val appId: String,

    @ColumnInfo(name = "activity_id")
    @JvmField val activityId: String,

    @ColumnInfo(name = "columnIndex")
    @JvmField val columnIndex: Int,

    @Embedded
    @JvmField val installedApp: InstalledApp
) : AppOffsetBase(), AppItem {
    // hotseatId = 0 lets Room assign the key on insert.
    constructor(appId: String, activityId: String, columnIndex: Int, installedApp: InstalledApp) :
        this(0, appId, activityId, columnIndex, installedApp)

    /**
     * copy keeps hotseatId, so an update with the result changes the same row and only moves its
     * column.
     */
    fun withColumnIndex(columnIndex: Int) = copy(columnIndex = columnIndex)
}
