/*
 * Implements AppsDatabase on Room's runtime: createOpenHelper wires a RoomOpenHelper delegate
 * whose hooks create, drop, open and validate the three tables while Room opens the SQLite file.
 * The identity hash written into room_master_table is the same string handed to RoomOpenHelper,
 * which lets Room tell whether an existing file matches this schema. Every open switches foreign
 * keys on, so deleting an installed_apps row cascades to its hotseat and home-screen rows. The DAO
 * properties build each DAO on first access and reuse it afterwards, and clearAllTables empties
 * all three tables in one transaction.
 */
package tech.drasator.appscenter

import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.room.DatabaseConfiguration

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class AppsDatabase_Impl : AppsDatabase() {
  /**
   * Built on the first read of installedAppsDao and kept for this database object's lifetime;
   * Kotlin's default lazy mode is synchronized, so concurrent first reads still share one
   * instance.
   */
  private val _installedAppsDao: Lazy<InstalledAppDao> = lazy {
    InstalledAppsDao_Impl(this)
  }

  private val _hotseatAppsDao: Lazy<HotseatAppsDao> = lazy {
    HotseatAppsDao_Impl(this)
  }

  private val _homescreenAppsDao: Lazy<HomescreenAppsDao> = lazy {
    HomescreenAppsDaoImpl(this)
  }

  /**
   * Room calls this while building the database; RoomOpenHelper compares the stored identity hash
   * and the version given to Delegate (1) with the file's state to decide whether to create,
   * migrate or validate, and the returned helper opens the file through the factory in config.
   */
  public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object :
        RoomOpenHelper.Delegate(1) {
      // Runs only for a new file. installed_apps is keyed by the pair (packageName, activityName),
      // so one package may hold several activities; the other two tables point at that pair
      // through app_id and activity_id. Example: deleting row (p, A) from installed_apps also
      // deletes every hotseat_apps and home_screen_apps row with app_id p and activity_id A,
      // provided foreign keys are on (see onOpen).
      public override fun createAllTables(connection: SupportSQLiteDatabase): Unit {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `installed_apps` (`appName` TEXT NOT NULL, `packageName` TEXT NOT NULL, `activityName` TEXT NOT NULL, `icon` BLOB NOT NULL, `wasOriginallyAdaptive` INTEGER NOT NULL, PRIMARY KEY(`packageName`, `activityName`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `hotseat_apps` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `app_id` TEXT NOT NULL, `activity_id` TEXT NOT NULL, `columnIndex` INTEGER NOT NULL, `hotseat_appName` TEXT NOT NULL, `hotseat_packageName` TEXT NOT NULL, `hotseat_activityName` TEXT NOT NULL, `hotseat_icon` BLOB NOT NULL, `hotseat_wasOriginallyAdaptive` INTEGER NOT NULL, FOREIGN KEY(`app_id`, `activity_id`) REFERENCES `installed_apps`(`packageName`, `activityName`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `home_screen_apps` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `app_id` TEXT NOT NULL, `activity_id` TEXT NOT NULL, `pageIndex` INTEGER NOT NULL, `row` INTEGER NOT NULL, `column` INTEGER NOT NULL, `home_screen_appName` TEXT NOT NULL, `home_screen_packageName` TEXT NOT NULL, `home_screen_activityName` TEXT NOT NULL, `home_screen_icon` BLOB NOT NULL, `home_screen_wasOriginallyAdaptive` INTEGER NOT NULL, FOREIGN KEY(`app_id`, `activity_id`) REFERENCES `installed_apps`(`packageName`, `activityName`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE keeps this table at a single row, and the hash written here must equal
        // the first hash passed to RoomOpenHelper below, or the next open fails the identity
        // check.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a6075aa4f01f04599b0bf3be5ac14829')")
      }

      // Used for destructive migration: only the three entity tables are dropped, then each
      // registered callback hears about it through onDestructiveMigration on the same connection.
      public override fun dropAllTables(connection: SupportSQLiteDatabase): Unit {
        connection.execSQL("DROP TABLE IF EXISTS `installed_apps`")
        connection.execSQL("DROP TABLE IF EXISTS `hotseat_apps`")
        connection.execSQL("DROP TABLE IF EXISTS `home_screen_apps`")
        // mCallbacks may be null, in which case no callback is notified.
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            with(_callback) {
              onDestructiveMigration(connection)
            }
          }
        }
      }

      // Runs after createAllTables on a new file and passes the same connection to each callback,
      // so callbacks see the freshly created, empty tables.
      public override fun onCreate(connection: SupportSQLiteDatabase): Unit {
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            with(_callback) {
              onCreate(connection)
            }
          }
        }
      }

      // Order matters here: the connection is stored first, foreign keys are enabled and change
      // tracking is set up, and only then are user callbacks run, so they see a fully prepared
      // database.
      public override fun onOpen(connection: SupportSQLiteDatabase): Unit {
        mDatabase = connection
        connection.execSQL("PRAGMA foreign_keys = ON")
        internalInitInvalidationTracker(connection)
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            with(_callback) {
              onOpen(connection)
            }
          }
        }
      }

      // Removes Room's FTS sync triggers before migrations run; this schema declares no FTS
      // tables.
      public override fun onPreMigrate(connection: SupportSQLiteDatabase): Unit {
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SupportSQLiteDatabase): Unit {
      }

      // Builds the expected TableInfo for each table, reads the actual one with TableInfo.read and
      // compares them in the order installed_apps, hotseat_apps, home_screen_apps; the first
      // mismatch returns a failed result and later tables are not examined.
      public override fun onValidateSchema(connection: SupportSQLiteDatabase):
          RoomOpenHelper.ValidationResult {
        val _columnsInstalledApps: MutableMap<String, TableInfo.Column> = HashMap()
        // The fourth Column argument is the primary-key position, 0 meaning not part of the key:
        // packageName is 1 and activityName 2, matching PRIMARY KEY(packageName, activityName).
        _columnsInstalledApps.put("appName", TableInfo.Column("appName", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsInstalledApps.put("packageName", TableInfo.Column("packageName", "TEXT", true, 1,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInstalledApps.put("activityName", TableInfo.Column("activityName", "TEXT", true, 2,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInstalledApps.put("icon", TableInfo.Column("icon", "BLOB", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsInstalledApps.put("wasOriginallyAdaptive", TableInfo.Column("wasOriginallyAdaptive",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysInstalledApps: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesInstalledApps: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoInstalledApps: TableInfo = TableInfo("installed_apps", _columnsInstalledApps,
            _foreignKeysInstalledApps, _indicesInstalledApps)
        val _existingInstalledApps: TableInfo = TableInfo.read(connection, "installed_apps")
        // Any difference in a column's type, nullability or key position, or in the foreign keys,
        // fails here with the table and entity names followed by the expected and found
        // descriptions.
        if (!_infoInstalledApps.equals(_existingInstalledApps)) {
          return RoomOpenHelper.ValidationResult(false, """
              |installed_apps(tech.drasator.appscenter.InstalledApp).
              | Expected:
              |""".trimMargin() + _infoInstalledApps + """
              |
              | Found:
              |""".trimMargin() + _existingInstalledApps)
        }
        val _columnsHotseatApps: MutableMap<String, TableInfo.Column> = HashMap()
        // id alone is primary-key position 1; nothing in this schema makes (app_id, activity_id)
        // unique, so the same app may appear in several hotseat rows.
        _columnsHotseatApps.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsHotseatApps.put("app_id", TableInfo.Column("app_id", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsHotseatApps.put("activity_id", TableInfo.Column("activity_id", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHotseatApps.put("columnIndex", TableInfo.Column("columnIndex", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHotseatApps.put("hotseat_appName", TableInfo.Column("hotseat_appName", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHotseatApps.put("hotseat_packageName", TableInfo.Column("hotseat_packageName",
            "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHotseatApps.put("hotseat_activityName", TableInfo.Column("hotseat_activityName",
            "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHotseatApps.put("hotseat_icon", TableInfo.Column("hotseat_icon", "BLOB", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHotseatApps.put("hotseat_wasOriginallyAdaptive",
            TableInfo.Column("hotseat_wasOriginallyAdaptive", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysHotseatApps: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        // Arguments are referenced table, on-delete action, on-update action, child columns,
        // parent columns; lists pair by position, so app_id maps to packageName and activity_id to
        // activityName, and CASCADE matches the ON DELETE clause in createAllTables.
        _foreignKeysHotseatApps.add(TableInfo.ForeignKey("installed_apps", "CASCADE", "NO ACTION",
            listOf("app_id", "activity_id"), listOf("packageName", "activityName")))
        val _indicesHotseatApps: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoHotseatApps: TableInfo = TableInfo("hotseat_apps", _columnsHotseatApps,
            _foreignKeysHotseatApps, _indicesHotseatApps)
        val _existingHotseatApps: TableInfo = TableInfo.read(connection, "hotseat_apps")
        if (!_infoHotseatApps.equals(_existingHotseatApps)) {
          return RoomOpenHelper.ValidationResult(false, """
              |hotseat_apps(tech.drasator.appscenter.HotseatApp).
              | Expected:
              |""".trimMargin() + _infoHotseatApps + """
              |
              | Found:
              |""".trimMargin() + _existingHotseatApps)
        }
        val _columnsHomeScreenApps: MutableMap<String, TableInfo.Column> = HashMap()
        _columnsHomeScreenApps.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsHomeScreenApps.put("app_id", TableInfo.Column("app_id", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsHomeScreenApps.put("activity_id", TableInfo.Column("activity_id", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        // pageIndex, row and column are plain non-null integers; the schema puts no range or
        // uniqueness rule on them.
        _columnsHomeScreenApps.put("pageIndex", TableInfo.Column("pageIndex", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHomeScreenApps.put("row", TableInfo.Column("row", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsHomeScreenApps.put("column", TableInfo.Column("column", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsHomeScreenApps.put("home_screen_appName",
            TableInfo.Column("home_screen_appName", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsHomeScreenApps.put("home_screen_packageName",
            TableInfo.Column("home_screen_packageName", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsHomeScreenApps.put("home_screen_activityName",
            TableInfo.Column("home_screen_activityName", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsHomeScreenApps.put("home_screen_icon", TableInfo.Column("home_screen_icon", "BLOB",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHomeScreenApps.put("home_screen_wasOriginallyAdaptive",
            TableInfo.Column("home_screen_wasOriginallyAdaptive", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysHomeScreenApps: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        // Same cascade rule as the hotseat table: removing the installed_apps row removes the
        // home-screen entries that point at it.
        _foreignKeysHomeScreenApps.add(TableInfo.ForeignKey("installed_apps", "CASCADE", "NO ACTION",
            listOf("app_id", "activity_id"), listOf("packageName", "activityName")))
        val _indicesHomeScreenApps: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoHomeScreenApps: TableInfo = TableInfo("home_screen_apps", _columnsHomeScreenApps,
            _foreignKeysHomeScreenApps, _indicesHomeScreenApps)
        val _existingHomeScreenApps: TableInfo = TableInfo.read(connection, "home_screen_apps")
        if (!_infoHomeScreenApps.equals(_existingHomeScreenApps)) {
          return RoomOpenHelper.ValidationResult(false, """
              |home_screen_apps(tech.drasator.appscenter.HomeScreenApp).
              | Expected:
              |""".trimMargin() + _infoHomeScreenApps + """
              |
              | Found:
              |""".trimMargin() + _existingHomeScreenApps)
        }
        // Reached only when all three tables matched their expected shape.
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "a6075aa4f01f04599b0bf3be5ac14829", "dd2a333e5be4623f3682f9f0510bca93")
    // The file name and open-helper factory both come from config; Room treats a null name as an
    // in-memory database.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
        SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  /**
   * Lists the three tables watched for changes; there are no FTS shadow tables or views, so both
   * maps stay empty.
   */
  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "installed_apps", "hotseat_apps",
        "home_screen_apps")
  }

  /**
   * Must run off the main thread, which is asserted first. The deletes share one transaction, so a
   * failure leaves all three tables unchanged; the finally block always ends the transaction
   * before the cleanup steps.
   */
  public override fun clearAllTables(): Unit {
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      super.beginTransaction()
      // Foreign keys are checked only at commit, so the tables can be emptied in any order
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE")
      // With foreign keys on, deleting installed_apps rows already cascades to referencing rows;
      // the next two deletes remove whatever remains.
      _db.execSQL("DELETE FROM `installed_apps`")
      _db.execSQL("DELETE FROM `hotseat_apps`")
      _db.execSQL("DELETE FROM `home_screen_apps`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // inTransaction stays true when this call was nested inside an outer transaction, and VACUUM
      // cannot run inside one, so it is skipped then.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * Maps each DAO interface to the converter classes it requires; every list here is empty.
   */
  public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: MutableMap<Class<*>, List<Class<*>>> = HashMap()
    _typeConvertersMap.put(InstalledAppDao::class.java, emptyList())
    _typeConvertersMap.put(HotseatAppsDao::class.java, emptyList())
    _typeConvertersMap.put(HomescreenAppsDao::class.java, emptyList())
    return _typeConvertersMap
  }

  /**
   * No auto-migration specs are needed, so Room gets an empty set.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<Class<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  /**
   * No automatic migrations exist for version 1, so any upgrade needs migrations supplied to the
   * builder.
   */
  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Each of the three getters returns the same lazily built DAO on every call.
   */
  public override val installedAppsDao: InstalledAppDao
    get() = _installedAppsDao.value

  public override val hotseatAppsDao: HotseatAppsDao
    get() = _hotseatAppsDao.value

  public override val homescreenAppsDao: HomescreenAppsDao
    get() = _homescreenAppsDao.value
}
