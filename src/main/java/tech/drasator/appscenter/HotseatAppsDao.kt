/*
 * Room DAO for the hotseat_apps table. Its Flow queries re-emit whenever the table changes.
 */
package tech.drasator.appscenter

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface HotseatAppsDao {
    @Query("SELECT * FROM hotseat_apps")
    fun getAll(): Flow<List<HotseatApp>>

    @Query("SELECT COUNT(*) FROM hotseat_apps")
    fun countFlow(): Flow<Int>

    @Insert
    suspend fun addHotseatApp(app: HotseatApp)

    @Delete
    suspend fun deleteHotseatApp(app: HotseatApp)

    @Delete
    suspend fun deleteHotseatApps(apps: ArrayList<HotseatApp>)

    @Update
    suspend fun updateHotseatApps(apps: List<HotseatApp>)

    /**
     * IGNORE skips rows that break a constraint, such as a duplicate key, instead of failing the
     * whole batch.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertHotseatApps(apps: List<HotseatApp>)

    /**
     * Both steps run in one transaction, so if the insert fails the delete is rolled back.
     */
    @Transaction
    suspend fun replaceHotseatApp(app: HotseatApp, droppedApp: HotseatApp) {
        deleteHotseatApp(app)
        addHotseatApp(droppedApp)
    }

    /**
     * Reads the current row count once, without observing later changes.
     */
    @Query("SELECT COUNT(*) FROM hotseat_apps")
    fun getHotseatCapacity(): Int
}
