/*
 * Room database over the InstalledApp, HotseatApp and HomeScreenApp entities at version 1, with
 * DrawableCodec registered as type converter; each abstract property yields one DAO.
 */
package tech.drasator.appscenter

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import tech.drasator.utils.DrawableCodec

@Database(
    entities = [
        InstalledApp::class,
        HotseatApp::class,
        HomeScreenApp::class,
    ],
    version = 1
)
@TypeConverters(DrawableCodec::class)
abstract class AppsDatabase : RoomDatabase() {
    abstract val installedAppsDao: InstalledAppDao
    abstract val hotseatAppsDao: HotseatAppsDao
    abstract val homescreenAppsDao: HomescreenAppsDao

    companion object {
        const val DATABASE_NAME = "appkit_apps_db"
    }
}
