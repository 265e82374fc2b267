package tech.drasator.appscenter

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

/**
 * Room DAO for the home_screen_apps table; the multi-step methods run each drop as one transaction
 * so a failed step leaves no half-moved grid.
 */
@Dao
interface HomescreenAppsDao {
    @Query("SELECT * FROM home_screen_apps")
    fun observeHomeScreenApps(): Flow<List<HomeScreenApp>>

    @Insert
    suspend fun insertHomeScreenApp(app: HomeScreenApp)

    @Delete
    suspend fun deleteHomeScreenApp(app: HomeScreenApp)

    @Update(entity = HomeScreenApp::class)
    suspend fun shiftHomeScreenApp(app: HomeScreenApp)

    /**
     * MAX over an empty table yields SQL NULL, so the first emission is null while no app is
     * placed.
     */
    @Query("SELECT MAX(pageIndex) FROM home_screen_apps")
    fun observeMaxPageCount(): Flow<Int?>

    /**
     * Places the app at the page, row and column it carries.
     */
    @Transaction
    suspend fun addHomeScreenApp(app: HomeScreenApp) {
        insertHomeScreenApp(app)
    }

    @Transaction
    suspend fun transactionRemoveExistingAddNewToHomeScreen(app: HomeScreenApp, droppedApp: HomeScreenApp) {
        // Delete comes before insert, so a dropped app that reuses the old app's key does not
        // collide with it.
        deleteHomeScreenApp(app)
        insertHomeScreenApp(droppedApp)
    }

    @Transaction
    suspend fun transactionUpdateAddToHomeScreen(otherApps: ArrayList<HomeScreenApp>?, droppedApp: HomeScreenApp, droppedAppNextRow: Int, droppedAppNextColumn: Int) {
        // A null list skips all shifting and deleting; only the dropped app is inserted.
        otherApps?.forEach {
            //apps above and to the left of the dropped app's next cell are shifted
            if (it.row < droppedAppNextRow && it.column < droppedAppNextColumn) {
                shiftHomeScreenApp(it)
            } else {
                //the other apps are deleted
                deleteHomeScreenApp(it)
            }
        }
        insertHomeScreenApp(droppedApp)
    }

    @Transaction
    suspend fun transactionDeleteUpdateAddToHomeScreen(existingApp: HomeScreenApp, otherApps: ArrayList<HomeScreenApp>?, droppedApp: HomeScreenApp, droppedAppNextRow: Int, droppedAppNextColumn: Int) {
        //delete the app from the old location
        deleteHomeScreenApp(existingApp)
        // The existing app is already deleted, so it is never shifted or deleted a second time
        // here.
        otherApps?.forEach {
            //apps above and to the left of the dropped app's next cell are shifted
            if (it.row < droppedAppNextRow && it.column < droppedAppNextColumn) {
                shiftHomeScreenApp(it)
            } else {
                //the other apps are deleted
                deleteHomeScreenApp(it)
            }
        }
        insertHomeScreenApp(droppedApp)
    }

    @Query("SELECT * FROM home_screen_apps")
    fun getHomeScreenAppList(): ArrayList<HomeScreenApp>
}
