/*
 * A Room DAO for installed_apps; Room generates its body. The suspend methods run off the caller's
 * thread, the plain ones block, and the Flow ones re-emit whenever installed_apps changes.
 */
package tech.drasator.appscenter

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import androidx.room.Upsert
import kotlinx.coroutines.flow.Flow

@Dao
interface InstalledAppDao {

    /**
     * Inserts the app, or updates the row that already has the same package and activity.
     */
    @Upsert
    suspend fun upsert(installedApp: InstalledApp)

    /**
     * If a row with the same key exists, the insert is skipped and the stored row stays as it was.
     */
    @Insert(onConflict = OnConflictStrategy.Companion.IGNORE)
    fun insert(app: InstalledApp)

    @Update
    suspend fun update(installedApp: InstalledApp)

    /**
     * Returns null when no row matches both parts of the key.
     */
    @Query("SELECT * FROM installed_apps WHERE packageName = :packageName AND activityName = :activityName")
    fun findByPackageAndActivity(packageName: String, activityName: String): InstalledApp?

    @Query("SELECT COUNT(*) FROM installed_apps")
    fun count(): Int

    @Query("SELECT COUNT(*) FROM installed_apps")
    fun countFlow(): Flow<Int>

    @Query("SELECT * FROM installed_apps")
    fun getAllApps(): Flow<List<InstalledApp>>

    /**
     * Runs the same query as getAllApps and does not filter by page.
     */
    @Query("SELECT * FROM installed_apps")
    fun observeAppsByPage(): Flow<List<InstalledApp>>

    @Query("SELECT * FROM installed_apps")
    fun getInstalledAppList(): ArrayList<InstalledApp>

    /**
     * Removes every activity row of the package; through the CASCADE key in HotseatApp, their
     * hotseat rows go too.
     */
    @Query("DELETE FROM installed_apps WHERE packageName = :packageName")
    suspend fun deleteByPackageName(packageName: String)

    /**
     * Deletes only the app passed in, matched by primary key, not the whole table.
     */
    @Delete
    suspend fun delete(app: InstalledApp)

    /**
     * REPLACE writes the apps over any rows with the same key.
     */
    @Insert(onConflict = OnConflictStrategy.Companion.REPLACE)
    fun insertAll(apps: ArrayList<InstalledApp>)
}
