package tech.drasator.appscenter

import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SupportSQLiteStatement
import kotlinx.coroutines.flow.Flow
import tech.drasator.utils.DrawableCodec

/**
 * Room data access for the home_screen_apps table, implemented by hand with prepared statements,
 * so each column list here must stay in step with the HomeScreenApp entity.
 */
class HomescreenAppsDaoImpl(
    val database: RoomDatabase
) : HomescreenAppsDao {

    /**
     * A single codec is shared by every adapter and query, so icons are encoded to PNG and decoded
     * back the same way everywhere.
     */
    val bitmapConverter = DrawableCodec()

    /**
     * Each insert binds eleven placeholders in the same order as the column list; adding a column
     * means changing the SQL and the bind indexes together.
     */
    val insertionAdapter = object : EntityInsertionAdapter<HomeScreenApp>(database) {

        override fun createQuery(): String {
            // With OR ABORT, inserting an id that already exists fails the statement rather than
            // overwriting the existing row.
            return "INSERT OR ABORT INTO `home_screen_apps` " +
                    "(`id`,`app_id`,`activity_id`,`pageIndex`," +
                    "`row`,`column`," +
                    "`home_screen_appName`,`home_screen_packageName`,`home_screen_activityName`," +
                    "`home_screen_icon`,`home_screen_wasOriginallyAdaptive`) " +
                    "VALUES (?,?,?,?,?,?,?,?,?,?,?)"
        }

        override fun bind(statement: SupportSQLiteStatement, entity: HomeScreenApp) {

            // The id is bound as given, so an explicit id collides with any row that already has
            // it.
            statement.bindLong(1, entity.id.toLong())
            statement.bindNullableString(2, entity.appId)
            statement.bindNullableString(3, entity.activityId)
            statement.bindLong(4, entity.pageIndex.toLong())
            statement.bindLong(5, entity.row.toLong())
            statement.bindLong(6, entity.column.toLong())
            statement.bindNullableString(7, entity.homeScreenApp.appName)
            statement.bindNullableString(8, entity.homeScreenApp.packageName)
            statement.bindNullableString(9, entity.homeScreenApp.activityName)

            // Default icons are stored as NULL.
            if (!bitmapConverter.isDefDrawable(entity.homeScreenApp.icon)) {
                val iconBytes = bitmapConverter.drawableToPng(entity.homeScreenApp.icon)
                statement.bindBlob(
                    10,
                    iconBytes
                )
            } else {
                statement.bindNull(10)
            }

            // SQLite has no boolean type, so the flag is stored as 1 or 0 and read back as
            // non-zero.
            statement.bindLong(
                11,
                if (entity.homeScreenApp.wasOriginallyAdaptive) 1L else 0L
            )
        }
    }

    /**
     * Deletion matches only the id, so the other fields of the passed entity are ignored.
     */
    val deletionAdapter = object : EntityDeletionOrUpdateAdapter<HomeScreenApp>(database) {

        override fun createQuery(): String {
            return "DELETE FROM `home_screen_apps` WHERE `id` = ?"
        }

        override fun bind(statement: SupportSQLiteStatement, entity: HomeScreenApp) {
            statement.bindLong(1, entity.id.toLong())
        }
    }

    val updateAdapter = object : EntityDeletionOrUpdateAdapter<HomeScreenApp>(database) {

        override fun createQuery(): String {
            // OR REPLACE lets a row take a new id even when another row already holds it; that
            // other row is removed instead of the update failing.
            return "UPDATE OR REPLACE `home_screen_apps` SET " +
                    "`id` = ?,`app_id` = ?,`activity_id` = ?,`pageIndex` = ?," +
                    "`row` = ?,`column` = ?," +
                    "`home_screen_appName` = ?,`home_screen_packageName` = ?,`home_screen_activityName` = ?," +
                    "`home_screen_icon` = ?,`home_screen_wasOriginallyAdaptive` = ? " +
                    "WHERE `id` = ?"
        }

        override fun bind(statement: SupportSQLiteStatement, entity: HomeScreenApp) {
            statement.bindLong(1, entity.id.toLong())
            statement.bindNullableString(2, entity.appId)
            statement.bindNullableString(3, entity.activityId)
            statement.bindLong(4, entity.pageIndex.toLong())
            statement.bindLong(5, entity.row.toLong())
            statement.bindLong(6, entity.column.toLong())
            statement.bindNullableString(7, entity.homeScreenApp.appName)
            statement.bindNullableString(8, entity.homeScreenApp.packageName)
            statement.bindNullableString(9, entity.homeScreenApp.activityName)

            // Default icons are stored as NULL.
            if (!bitmapConverter.isDefDrawable(entity.homeScreenApp.icon)) {
                val iconBytes = bitmapConverter.drawableToPng(entity.homeScreenApp.icon)
                statement.bindBlob(10, iconBytes)
            } else {
                statement.bindNull(10)
            }

            statement.bindLong(
                11,
                if (entity.homeScreenApp.wasOriginallyAdaptive) 1L else 0L
            )
            // Placeholder 12 is the WHERE id, bound after the eleven SET values; it takes the same
            // id as the SET clause.
            statement.bindLong(12, entity.id.toLong())
        }
    }

    /**
     * Emits all home screen apps ordered by page, row and column.
     */
    override fun observeHomeScreenApps(): Flow<List<HomeScreenApp>> {
        val sql = "SELECT * FROM home_screen_apps ORDER BY pageIndex, `row`, `column`"
        // The query takes no arguments, so no parameter slots are reserved.
        val query = RoomSQLiteQuery.acquire(sql, 0)

        // Any change to this table re-runs the query and emits a new list.
        val tableKeys = arrayOf("home_screen_apps")

        return CoroutinesRoom.a(
            database,
            tableKeys,
            ObserveHomeScreenAppsCallable(
                query = query,
                self = this
            )
        )
    }

    override suspend fun replaceHomeScreenApp(
        app: HomeScreenApp,
        droppedApp: HomeScreenApp
    ) {
        androidx.room.p_2.a(
            database,
            RemoveAppAddDroppedAppFunction(
                dao = this,
                app = app,
                droppedApp = droppedApp
            )
        )
    }

    /**
     * Blocking read; it asserts that it is not inside a suspending transaction, so it must be
     * called off that path.
     */
    override fun getHomeScreenAppList(): ArrayList<HomeScreenApp> {

        val sql = "SELECT * FROM home_screen_apps ORDER BY pageIndex, `row`, `column`"
        val rs = RoomSQLiteQuery.acquire(sql, 0)
        val _db = database

        _db.assertNotSuspendingTransaction()
        val cursor = androidx.room.util.b_2.a(
            _db,
            rs
        )

        try {
            val pId = androidx.room.util.a_2.a(cursor, "id")
            val pAppId = androidx.room.util.a_2.a(cursor, "app_id")
            val pActivityId = androidx.room.util.a_2.a(cursor, "activity_id")
            val pPageIndex = androidx.room.util.a_2.a(cursor, "pageIndex")
            val pRow = androidx.room.util.a_2.a(cursor, "row")
            val pColumn = androidx.room.util.a_2.a(cursor, "column")
            val pHomeAppName = androidx.room.util.a_2.a(cursor, "home_screen_appName")
            val pHomePkg = androidx.room.util.a_2.a(cursor, "home_screen_packageName")
            val pHomeActivity = androidx.room.util.a_2.a(cursor, "home_screen_activityName")
            val pHomeIcon = androidx.room.util.a_2.a(cursor, "home_screen_icon")
            val pHomeAdaptive =
                androidx.room.util.a_2.a(cursor, "home_screen_wasOriginallyAdaptive")

            // The list is presized to the row count, so it does not grow while the cursor is read.
            val items = ArrayList<HomeScreenApp>(cursor.count)

            while (cursor.moveToNext()) {
                val id = cursor.getInt(pId)
                // The nullable columns are checked before they are read so that NULL stays null
                // rather than becoming an empty or default value.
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

                // A NULL icon is what the binders write for the default drawable, so the codec
                // gets null and must return a drawable for it.
                val pngBytes = if (cursor.isNull(pHomeIcon)) null else cursor.getBlob(pHomeIcon)
                val drawable = bitmapConverter.pngToDrawable(pngBytes)

                val adaptive = cursor.getInt(pHomeAdaptive) != 0

                items.add(
                    HomeScreenApp(
                        id = id,
                        appId = appId,
                        activityId = activityId,
                        pageIndex = pageIndex,
                        row = row,
                        column = column,
                        homeScreenApp = InstalledApp(
                            appName = appName!!,
                            packageName = pkg!!,
                            activityName = actName!!,
                            icon = drawable,
                            wasOriginallyAdaptive = adaptive
                        )
                    )
                )
            }

            return items
        } finally {
            // The cursor is closed and the query released even when reading throws, so neither
            // leaks.
            cursor.close()
            rs.release()
        }
    }


    override suspend fun deleteDroppedAppUpdateExistingAppAddDroppedApp2(
        app: HomeScreenApp,
        droppedApps: ArrayList<HomeScreenApp>,
        droppedApp: HomeScreenApp,
        activeIndex: Int,
        dropIndex: Int
    ) {
        androidx.room.p_2.a(
            database,
            DeleteDroppedAppUpdateExistingAppAddDroppedAppFunction(
                dao = this,
                app = app,
                droppedApps = droppedApps,
                droppedApp = droppedApp,
                activeIndex = activeIndex,
                dropIndex = dropIndex
            )
        )
    }

    override suspend fun updateHomeScreenApp(app: HomeScreenApp) {
        androidx.room.p_2.a(
            database,
            AddHomeScreenAppFunction(
                dao = this,
                app = app
            )
        )
    }

    override suspend fun deleteHomeScreenApp(app: HomeScreenApp) {
        CoroutinesRoom.b(
            database,
            DeleteHomeScreenAppCallable(
                self = this,
                app = app
            )
        )
    }

    override suspend fun shiftHomeScreenApp(app: HomeScreenApp) {
        CoroutinesRoom.b(
            database,
            ShiftHomeScreenAppCallable(
                self = this,
                app = app
            )
        )
    }

    /**
     * Emits the highest page index in use, or null when there are no apps.
     */
    override fun observeMaxPageCount(): Flow<Int?> {
        // MAX over an empty table yields NULL, which is why the flow carries Int?.
        val sql = "SELECT MAX(pageIndex) FROM home_screen_apps"
        val rs = RoomSQLiteQuery.acquire(sql, 0)

        val tableKeys = arrayOf("home_screen_apps")

        return CoroutinesRoom.a(
            database,
            tableKeys,
            ObserveMaxPageCountCallable(
                query = rs,
                self = this
            )
        )
    }

    override suspend fun updateExistingAppAddDroppedApp2(
        droppedApps: ArrayList<HomeScreenApp>,
        app: HomeScreenApp,
        activeIndex: Int,
        dropIndex: Int
    ) {
        androidx.room.p_2.a(
            database,
            UpdateExistingAppAddDroppedAppFunction(
                dao = this,
                droppedApps = droppedApps,
                droppedApp = app,
                activeIndex = activeIndex,
                dropIndex = dropIndex
            )
        )
    }

    override suspend fun insertHomeScreenApp(app: HomeScreenApp) {
        CoroutinesRoom.b(
            database,
            InsertHomeScreenAppCallable(
                self = this,
                app = app
            )
        )
    }

    /**
     * Routes null to bindNull, since bindString does not accept a null value.
     */
    private fun SupportSQLiteStatement.bindNullableString(index: Int, value: String?) {
        if (value == null) bindNull(index) else bindString(index, value)
    }
}
