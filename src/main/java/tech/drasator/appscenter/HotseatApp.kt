package tech.drasator.appscenter

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * Each hotseat entry refers to an installed app by package and activity; removing that installed
 * app also removes its hotseat rows.
 */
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
    val id: Int = 0,

    @ColumnInfo(name = "app_id")
    val app_id: String,

    @ColumnInfo(name = "activity_id")
    val activity_id: String,

    @ColumnInfo(name = "columnIndex")
    val columnIndex: Int,

    @Embedded
    val installedApp: InstalledApp
) : AppOffsetBase(), AppItem
