/*
 * Implements HomescreenAppsDao by hand against a Room database for the home_screen_apps table.
 * Reads run fixed SQL through RoomSQLiteQuery. Observing reads are wrapped in Flows that re-run
 * whenever that table changes, and the blocking list read decodes each row itself. Single writes
 * run through CoroutinesRoom.execute. Multi-step edits hand a function object to withTransaction,
 * so their steps commit or roll back together. Every helper object is given this DAO, so it can
 * reach the adapters and the icon codec.
 */
package tech.drasator.appscenter

import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.room.withTransaction
import kotlinx.coroutines.flow.Flow
import tech.drasator.utils.DrawableCodec

class HomescreenAppsDaoImpl(
    @JvmField val database: RoomDatabase
) : HomescreenAppsDao {

    /**
     * Used by getHomeScreenAppList to turn stored PNG icon bytes back into Drawables.
     */
    val bitmapConverter = DrawableCodec

    /**
     * Insert, delete and update go through the generated adapters; ids of 0 become new keys on
     * insert, and delete and update match the row by id.
     */
    @JvmField
    val insertionAdapter: EntityInsertionAdapter<HomeScreenApp> = HomeScreenAppInsertionAdapter(this, database)

    @JvmField
    val deletionAdapter: EntityDeletionOrUpdateAdapter<HomeScreenApp> = HomeScreenAppDeletionAdapter(this, database)

    @JvmField
    val updateAdapter: EntityDeletionOrUpdateAdapter<HomeScreenApp> = HomeScreenAppUpdateAdapter(this, database)

    /**
     * Emits all home screen apps ordered by page, row and column.
     */
    override fun observeHomeScreenApps(): Flow<List<HomeScreenApp>> {
        // The backticks quote row and column so SQLite reads them as column names, not as SQL
        // keywords.
        val sql = "SELECT * FROM home_screen_apps ORDER BY pageIndex, `row`, `column`"
        // The 0 is the number of bind arguments, since the SQL has no placeholders.
        val query = RoomSQLiteQuery.acquire(sql, 0)

        // Room watches these tables and re-runs the query on any write to them, so every change to
        // home_screen_apps emits a fresh list.
        val tableKeys = arrayOf("home_screen_apps")

        return CoroutinesRoom.createFlow(
            database,
            false,
            tableKeys,
            HomeScreenAppsQueryCallable(
                this,
                query
            )
        )
    }

    /**
     * Both app arguments are passed to one function object inside a single transaction, so a
     * failure in any step leaves the table as it was.
     */
    override suspend fun transactionRemoveExistingAddNewToHomeScreen(
        app: HomeScreenApp,
        droppedApp: HomeScreenApp
    ) {
        database.withTransaction(
            RemoveAppAddDroppedAppFunction(
                this,
                app,
                droppedApp,
                0
            ) as suspend () -> Any?
        )
    }

    override fun getHomeScreenAppList(): ArrayList<HomeScreenApp> {

        val sql = "SELECT * FROM home_screen_apps ORDER BY pageIndex, `row`, `column`"
        val rs = RoomSQLiteQuery.acquire(sql, 0)
        val _db = database

        // This read blocks, so Room requires that it is not called from inside a suspending
        // transaction.
        _db.assertNotSuspendingTransaction()
        // The false and null mean the cursor is not copied and there is no cancellation signal.
        val cursor = query(
            _db,
            rs,
            false,
            null
        )

        try {
            // Column positions are looked up once by name before the loop; a missing column throws
            // before any row is read.
            val pId = getColumnIndexOrThrow(cursor, "id")
            val pAppId = getColumnIndexOrThrow(cursor, "app_id")
            val pActivityId = getColumnIndexOrThrow(cursor, "activity_id")
            val pPageIndex = getColumnIndexOrThrow(cursor, "pageIndex")
            val pRow = getColumnIndexOrThrow(cursor, "row")
            val pColumn = getColumnIndexOrThrow(cursor, "column")
            // The embedded InstalledApp fields are stored under the home_screen_ prefix.
            val pHomeAppName = getColumnIndexOrThrow(cursor, "home_screen_appName")
            val pHomePkg = getColumnIndexOrThrow(cursor, "home_screen_packageName")
            val pHomeActivity = getColumnIndexOrThrow(cursor, "home_screen_activityName")
            val pHomeIcon = getColumnIndexOrThrow(cursor, "home_screen_icon")
            val pHomeAdaptive =
                getColumnIndexOrThrow(cursor, "home_screen_wasOriginallyAdaptive")

            // The list is presized to the cursor's row count, so an empty table gives an empty
            // list.
            val items = ArrayList<HomeScreenApp>(cursor.count)

            while (cursor.moveToNext()) {
                val id = cursor.getInt(pId)
                // Nullable reads are unwrapped with !! when the app is built, so a NULL in any
                // text column or the icon throws. The finally block still closes the cursor.
                val appId = if (cursor.isNull(pAppId)) null else cursor.getString(pAppId)
                val activityId =
                    if (cursor.isNull(pActivityId)) null else cursor.getString(pActivityId)

                val pageIndex = cursor.getInt(pPageIndex)
                val row = cursor.getInt(pRow)
                val column = cursor.getInt(pColumn)

                val appName =
                    if (cursor.isNull(pHomeAppName)) null else cursor.getString(pHomeAppName)
                val pkg =
                    if (cursor.isNull(pHomePkg)) null else cursor.getString(pHomePkg)
                val actName =
                    if (cursor.isNull(pHomeActivity)) null else cursor.getString(
                        pHomeActivity
                    )

                val pngBytes = if (cursor.isNull(pHomeIcon)) null else cursor.getBlob(pHomeIcon)
                val drawable = bitmapConverter.pngToDrawable(pngBytes)

                // The flag is stored as an integer and any nonzero value counts as true, so 1
                // gives true and 0 gives false.
                val adaptive = cursor.getInt(pHomeAdaptive) != 0

                items.add(
                    HomeScreenApp(
                        id = id,
                        appId = appId!!,
                        activityId = activityId!!,
                        pageIndex = pageIndex,
                        row = row,
                        column = column,
                        installedApp = InstalledApp(
                            appName = appName!!,
                            packageName = pkg!!,
                            activityName = actName!!,
                            icon = drawable!!,
                            wasOriginallyAdaptive = adaptive
                        )
                    )
                )
            }

            return items
        } finally {
            // The cursor is closed and the pooled query released on both the normal path and the
            // exception path.
            cursor.close()
            rs.release()
        }
    }


    /**
     * Unlike transactionUpdateAddToHomeScreen, this path also takes existingApp. All its steps
     * share one transaction, together with the target row and column for the dropped app.
     */
    override suspend fun transactionDeleteUpdateAddToHomeScreen(
        existingApp: HomeScreenApp,
        otherApps: ArrayList<HomeScreenApp>?,
        droppedApp: HomeScreenApp,
        droppedAppNextRow: Int,
        droppedAppNextColumn: Int
    ) {
        database.withTransaction(
            DeleteDroppedAppUpdateExistingAppAddDroppedAppFunction(
                this,
                existingApp,
                otherApps,
                droppedApp,
                droppedAppNextRow,
                droppedAppNextColumn
            ) as suspend () -> Any?
        )
    }

    /**
     * Even a single add goes through withTransaction, so it joins any transaction that is already
     * open on this database.
     */
    override suspend fun addHomeScreenApp(app: HomeScreenApp) {
        database.withTransaction(
            AddHomeScreenAppFunction(
                this,
                app
            ) as suspend () -> Any?
        )
    }

    override suspend fun deleteHomeScreenApp(app: HomeScreenApp) {
        // The true runs the callable inside a transaction on Room's query executor.
        CoroutinesRoom.execute(
            database,
            true,
            DeleteHomeScreenAppCallable(
                this,
                app
            )
        )
    }

    override suspend fun shiftHomeScreenApp(app: HomeScreenApp) {
        CoroutinesRoom.execute(
            database,
            true,
            ShiftHomeScreenAppCallable(
                this,
                app
            )
        )
    }

    /**
     * Emits the highest page index in use, or null when there are no apps.
     */
    override fun observeMaxPageCount(): Flow<Int?> {
        val sql = "SELECT MAX(pageIndex) FROM home_screen_apps"
        val rs = RoomSQLiteQuery.acquire(sql, 0)

        // The flow re-queries on every write to home_screen_apps, so adding an app on a new page
        // emits the new maximum.
        val tableKeys = arrayOf("home_screen_apps")

        return CoroutinesRoom.createFlow(
            database,
            false,
            tableKeys,
            MaxPageIndexQueryCallable(
                this,
                rs
            )
        )
    }

    /**
     * No existing app is passed here. Only otherApps and the dropped app with its target cell
     * reach the transaction.
     */
    override suspend fun transactionUpdateAddToHomeScreen(
        otherApps: ArrayList<HomeScreenApp>?,
        droppedApp: HomeScreenApp,
        droppedAppNextRow: Int,
        droppedAppNextColumn: Int
    ) {
        database.withTransaction(
            UpdateExistingAppAddDroppedAppFunction(
                this,
                otherApps,
                droppedApp,
                droppedAppNextRow,
                droppedAppNextColumn
            ) as suspend () -> Any?
        )
    }

    override suspend fun insertHomeScreenApp(app: HomeScreenApp) {
        CoroutinesRoom.execute(
            database,
            true,
            InsertHomeScreenAppCallable(
                this,
                app
            )
        )
    }
}
