/*
 * Room-backed data access for the hotseat_apps table. Each HotseatApp is stored with its embedded
 * InstalledApp flattened into hotseat_-prefixed columns and its icon kept as a PNG blob. Four
 * statement adapters, built in the constructor, turn HotseatApp objects into bound SQL. Small
 * Callable classes wrap each write in a transaction and run it through CoroutinesRoom.execute.
 * Reads come back either as Flows that re-run their query whenever hotseat_apps changes, or, in
 * getHotseatCapacity, as a blocking count. Every writer and reader shares the one RoomDatabase
 * passed in, and DrawableCodec converts icons in both directions.
 */
package tech.drasator.appscenter;

import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabaseKt;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import tech.drasator.utils.DrawableCodec;

public final class HotseatAppsDao_Impl
        implements HotseatAppsDao {
    /**
     * Every transaction, statement and query below runs against this database, and all four
     * adapters are built from it.
     */
    public final RoomDatabase database;
    /**
     * Used when adding one app. Under INSERT OR IGNORE, a row that clashes on a unique key is
     * skipped without error.
     */
    public final EntityInsertionAdapter insertAdapter;
    /**
     * Used for batch inserts. Under INSERT OR REPLACE, a clashing stored row is removed and the
     * new one takes its place.
     */
    public final EntityInsertionAdapter insertOrReplaceAdapter;
    /**
     * Matches on the id column alone, so only hotseatId of the passed app affects which row goes.
     */
    public final EntityDeletionOrUpdateAdapter deleteAdapter;
    /**
     * Rewrites every column of the row whose id equals the app's hotseatId.
     */
    public final EntityDeletionOrUpdateAdapter updateAdapter;
    /**
     * The bind and read code touches this reference only to force a null check through getClass.
     * The conversions themselves are DrawableCodec's static methods.
     */
    public final DrawableCodec iconConverter = DrawableCodec.INSTANCE;

    /**
     * All four adapters are built up front against the same database, so each DAO call reuses
     * compiled statements instead of preparing SQL again.
     */
    public HotseatAppsDao_Impl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new InsertOrIgnoreAdapter(this, database);
        this.insertOrReplaceAdapter = new InsertOrReplaceAdapter(this, database);
        this.deleteAdapter = new DeletionAdapter(this, database);
        this.updateAdapter = new UpdateAdapter(this, database);
    }

    @Override // tech.drasator.appscenter.HotseatAppsDao
    public Object addHotseatApp(HotseatApp hotseatApp, Continuation<? super Unit> continuation) {
        // The true flag asks Room to run the callable on its transaction dispatcher rather than
        // the caller's thread.
        return CoroutinesRoom.execute(this.database, true, new AddHotseatAppCallable(this, hotseatApp), continuation);
    }

    @Override // tech.drasator.appscenter.HotseatAppsDao
    public Object deleteHotseatApps(ArrayList<HotseatApp> arrayList, Continuation<? super Unit> continuation) {
        // Deletes each row by id, in one transaction.
        return CoroutinesRoom.execute(this.database, true, () -> {
            this.database.beginTransaction();
            try {
                // handleMultiple runs the delete once per element. An empty list commits a
                // transaction that changed nothing, and a throw on any element rolls back the
                // earlier deletes too.
                this.deleteAdapter.handleMultiple(arrayList);
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
            return Unit.INSTANCE;
        }, continuation);
    }

    @Override // tech.drasator.appscenter.HotseatAppsDao
    public Object insertHotseatApps(List<HotseatApp> list, Continuation<? super Unit> continuation) {
        // Inserts the whole list with INSERT OR REPLACE in a single transaction.
        return CoroutinesRoom.execute(this.database, true, new InsertHotseatAppsCallable(this, list), continuation);
    }

    @Override // tech.drasator.appscenter.HotseatAppsDao
    public Object updateHotseatApps(List<HotseatApp> list, Continuation<? super Unit> continuation) {
        // Updates each element in turn within one transaction. An element whose id has no row
        // changes nothing, since the UPDATE matches no row.
        return CoroutinesRoom.execute(this.database, true, new UpdateHotseatAppsCallable(this, list), continuation);
    }

    @Override // tech.drasator.appscenter.HotseatAppsDao
    public Flow<List<HotseatApp>> getAll() {
        // A read-only flow (false) that re-queries hotseat_apps each time Room reports a change to
        // that table. The acquired query belongs to the callable, which releases it in finalize.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"hotseat_apps"}, new AllHotseatAppsQueryCallable(this, RoomSQLiteQuery.acquire("SELECT * FROM hotseat_apps", 0)));
    }

    @Override // tech.drasator.appscenter.HotseatAppsDao
    public Flow<Integer> countFlow() {
        // Emits the row count again whenever hotseat_apps changes. CountQueryCallable yields null
        // only if the cursor has no row or a NULL value.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"hotseat_apps"}, new CountQueryCallable(this, RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM hotseat_apps", 0)));
    }

    @Override // tech.drasator.appscenter.HotseatAppsDao
    public int getHotseatCapacity() {
        // Returns the number of rows in hotseat_apps, queried synchronously on the calling thread.
        int count = 0;
        RoomSQLiteQuery sqLiteQuery = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM hotseat_apps", 0);
        // Fails fast if called from within a suspending Room transaction, where a blocking query
        // is not allowed.
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, sqLiteQuery, false, null);
        try {
            // count stays 0 when the cursor has no first row.
            if (cursor.moveToFirst()) {
                count = cursor.getInt(0);
            }
            return count;
        } finally {
            // The cursor is closed and the query released even when reading throws.
            cursor.close();
            sqLiteQuery.release();
        }
    }

    @Override // tech.drasator.appscenter.HotseatAppsDao
    public Object replaceHotseatApp(HotseatApp hotseatApp, HotseatApp droppedApp, Continuation<? super Unit> continuation) {
        // Runs the remove-and-add block inside Room's withTransaction, so both steps commit
        // together. The trailing 1 selects the hotseat branch of RemoveAppAddDroppedAppFunction,
        // which any value other than 0 reaches.
        return RoomDatabaseKt.withTransaction(this.database, new RemoveAppAddDroppedAppFunction(this, hotseatApp, droppedApp, 1), continuation);
    }

    @Override // tech.drasator.appscenter.HotseatAppsDao
    public Object deleteHotseatApp(HotseatApp hotseatApp, Continuation<? super Unit> continuation) {
        // Deletes the one row whose id equals hotseatApp.hotseatId, in its own transaction.
        return CoroutinesRoom.execute(this.database, true, new DeleteHotseatAppCallable(this, hotseatApp), continuation);
    }

    /**
     * Binds a HotseatApp to nine placeholders in column order. nullif(?, 0) turns a hotseatId of 0
     * into NULL: an app with id 0 is inserted with id NULL, while an app with id 7 is inserted
     * with id 7.
     */
    static class InsertOrIgnoreAdapter extends EntityInsertionAdapter<HotseatApp> {
        final HotseatAppsDao_Impl dao;

        public InsertOrIgnoreAdapter(HotseatAppsDao_Impl dao, RoomDatabase database) {
            super(database);
            this.dao = dao;
        }

        @Override
        @NonNull
        public String createQuery() {
            return "INSERT OR IGNORE INTO `hotseat_apps` (`id`,`app_id`,`activity_id`,`columnIndex`,`hotseat_appName`,`hotseat_packageName`,`hotseat_activityName`,`hotseat_icon`,`hotseat_wasOriginallyAdaptive`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
        }

        @Override
        public void bind(@NonNull SupportSQLiteStatement statement, @Nullable HotseatApp hotseatApp) {
            // Position 1 feeds nullif, so 0 here means no explicit id.
            statement.bindLong(1, hotseatApp.hotseatId);
            // Each nullable string goes through bindNull instead of passing null to bindString.
            if (hotseatApp.appId == null) {
                statement.bindNull(2);
            } else {
                statement.bindString(2, hotseatApp.appId);
            }

            if (hotseatApp.activityId == null) {
                statement.bindNull(3);
            } else {
                statement.bindString(3, hotseatApp.activityId);
            }

            statement.bindLong(4, hotseatApp.columnIndex);
            // Positions 5 to 8 come from the embedded InstalledApp, which must be non-null or the
            // field reads below throw NullPointerException.
            InstalledApp installedApp = hotseatApp.installedApp;
            if (installedApp.appName == null) {
                statement.bindNull(5);
            } else {
                statement.bindString(5, installedApp.appName);
            }

            if (installedApp.packageName == null) {
                statement.bindNull(6);
            } else {
                statement.bindString(6, installedApp.packageName);
            }

            if (installedApp.activityName == null) {
                statement.bindNull(7);
            } else {
                statement.bindString(7, installedApp.activityName);
            }

            // Null check on the converter instance; the conversion itself is static.
            this.dao.iconConverter.getClass();
            // A null result from the codec stores a NULL icon in column 8.
            byte[] iconBytes = DrawableCodec.drawableToPng(installedApp.icon);
            if (iconBytes == null) {
                statement.bindNull(8);
            } else {
                statement.bindBlob(8, iconBytes);
            }

            // Booleans are stored as 1 or 0.
            statement.bindLong(9, installedApp.wasOriginallyAdaptive ? 1 : 0);
        }
    }

    /**
     * Binds exactly like InsertOrIgnoreAdapter; only the conflict clause differs. A row clashing
     * on a unique key replaces the stored one instead of being skipped.
     */
    static class InsertOrReplaceAdapter extends EntityInsertionAdapter<HotseatApp> {
        final HotseatAppsDao_Impl dao;

        public InsertOrReplaceAdapter(HotseatAppsDao_Impl dao, RoomDatabase database) {
            super(database);
            this.dao = dao;
        }

        @Override
        @NonNull
        public String createQuery() {
            return "INSERT OR REPLACE INTO `hotseat_apps` (`id`,`app_id`,`activity_id`,`columnIndex`,`hotseat_appName`,`hotseat_packageName`,`hotseat_activityName`,`hotseat_icon`,`hotseat_wasOriginallyAdaptive`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
        }

        @Override
        public void bind(@NonNull SupportSQLiteStatement statement, @Nullable HotseatApp hotseatApp) {
            statement.bindLong(1, hotseatApp.hotseatId);
            if (hotseatApp.appId == null) {
                statement.bindNull(2);
            } else {
                statement.bindString(2, hotseatApp.appId);
            }

            if (hotseatApp.activityId == null) {
                statement.bindNull(3);
            } else {
                statement.bindString(3, hotseatApp.activityId);
            }

            statement.bindLong(4, hotseatApp.columnIndex);
            InstalledApp installedApp = hotseatApp.installedApp;
            if (installedApp.appName == null) {
                statement.bindNull(5);
            } else {
                statement.bindString(5, installedApp.appName);
            }

            if (installedApp.packageName == null) {
                statement.bindNull(6);
            } else {
                statement.bindString(6, installedApp.packageName);
            }

            if (installedApp.activityName == null) {
                statement.bindNull(7);
            } else {
                statement.bindString(7, installedApp.activityName);
            }

            // Null check on the converter instance; the conversion itself is static.
            this.dao.iconConverter.getClass();
            byte[] iconBytes = DrawableCodec.drawableToPng(installedApp.icon);
            if (iconBytes == null) {
                statement.bindNull(8);
            } else {
                statement.bindBlob(8, iconBytes);
            }

            statement.bindLong(9, installedApp.wasOriginallyAdaptive ? 1 : 0);
        }
    }

    /**
     * Deletes by primary id only; the passed app's other fields are never read.
     */
    static class DeletionAdapter extends EntityDeletionOrUpdateAdapter<HotseatApp> {
        final HotseatAppsDao_Impl dao;

        public DeletionAdapter(HotseatAppsDao_Impl dao, RoomDatabase database) {
            super(database);
            this.dao = dao;
        }

        @Override
        @NonNull
        public String createQuery() {
            return "DELETE FROM `hotseat_apps` WHERE `id` = ?";
        }

        @Override
        public void bind(@NonNull SupportSQLiteStatement statement, @Nullable HotseatApp hotseatApp) {
            statement.bindLong(1, hotseatApp.hotseatId);
        }
    }

    /**
     * Overwrites all nine columns of the row with the app's id. Under OR ABORT, a constraint clash
     * fails this statement and undoes its changes.
     */
    static class UpdateAdapter extends EntityDeletionOrUpdateAdapter<HotseatApp> {
        final HotseatAppsDao_Impl dao;

        public UpdateAdapter(HotseatAppsDao_Impl dao, RoomDatabase database) {
            super(database);
            this.dao = dao;
        }

        @Override
        @NonNull
        public String createQuery() {
            return "UPDATE OR ABORT `hotseat_apps` SET `id` = ?,`app_id` = ?,`activity_id` = ?,`columnIndex` = ?,`hotseat_appName` = ?,`hotseat_packageName` = ?,`hotseat_activityName` = ?,`hotseat_icon` = ?,`hotseat_wasOriginallyAdaptive` = ? WHERE `id` = ?";
        }

        @Override
        public void bind(@NonNull SupportSQLiteStatement statement, @Nullable HotseatApp hotseatApp) {
            statement.bindLong(1, hotseatApp.hotseatId);
            if (hotseatApp.appId == null) {
                statement.bindNull(2);
            } else {
                statement.bindString(2, hotseatApp.appId);
            }

            if (hotseatApp.activityId == null) {
                statement.bindNull(3);
            } else {
                statement.bindString(3, hotseatApp.activityId);
            }

            statement.bindLong(4, hotseatApp.columnIndex);
            InstalledApp installedApp = hotseatApp.installedApp;
            if (installedApp.appName == null) {
                statement.bindNull(5);
            } else {
                statement.bindString(5, installedApp.appName);
            }

            if (installedApp.packageName == null) {
                statement.bindNull(6);
            } else {
                statement.bindString(6, installedApp.packageName);
            }

            if (installedApp.activityName == null) {
                statement.bindNull(7);
            } else {
                statement.bindString(7, installedApp.activityName);
            }

            // Null check on the converter instance; the conversion itself is static.
            this.dao.iconConverter.getClass();
            byte[] iconBytes = DrawableCodec.drawableToPng(installedApp.icon);
            if (iconBytes == null) {
                statement.bindNull(8);
            } else {
                statement.bindBlob(8, iconBytes);
            }

            statement.bindLong(9, installedApp.wasOriginallyAdaptive ? 1 : 0);
            // Position 10 feeds the WHERE clause. It carries the same value as position 1, so this
            // update never changes a row's id.
            statement.bindLong(10, hotseatApp.hotseatId);
        }
    }

    /**
     * Inserts one app with INSERT OR IGNORE inside a transaction. If a row with a clashing key
     * already exists, the call still succeeds and stores nothing.
     */
    static class AddHotseatAppCallable implements Callable<Unit> {
        final HotseatAppsDao_Impl dao;
        final HotseatApp hotseatApp;

        public AddHotseatAppCallable(HotseatAppsDao_Impl dao, HotseatApp hotseatApp) {
            this.dao = dao;
            this.hotseatApp = hotseatApp;
        }

        @Override
        @NonNull
        public Unit call() {
            this.dao.database.beginTransaction();

            try {
                this.dao.insertAdapter.insert(this.hotseatApp);
                this.dao.database.setTransactionSuccessful();
            } finally {
                this.dao.database.endTransaction();
            }

            return Unit.INSTANCE;
        }
    }

    /**
     * Inserts a list of HotseatApps, replacing conflicting rows, inside one transaction, so the
     * whole batch commits or none of it does.
     */
    static class InsertHotseatAppsCallable implements Callable<Unit> {
        final HotseatAppsDao_Impl dao;
        final List apps;

        public InsertHotseatAppsCallable(HotseatAppsDao_Impl dao, List apps) {
            this.dao = dao;
            this.apps = apps;
        }

        @Override
        @NonNull
        public Unit call() {
            this.dao.database.beginTransaction();

            try {
                // Rows that conflict replace the stored ones, without failing the batch.
                this.dao.insertOrReplaceAdapter.insert(this.apps);
                this.dao.database.setTransactionSuccessful();
            } finally {
                this.dao.database.endTransaction();
            }

            return Unit.INSTANCE;
        }
    }

    /**
     * Deletes one app by id inside a transaction. An id with no row deletes nothing and still
     * commits.
     */
    static class DeleteHotseatAppCallable implements Callable<Unit> {
        final HotseatAppsDao_Impl dao;
        final HotseatApp hotseatApp;

        public DeleteHotseatAppCallable(HotseatAppsDao_Impl dao, HotseatApp hotseatApp) {
            this.dao = dao;
            this.hotseatApp = hotseatApp;
        }

        @Override
        @NonNull
        public Unit call() {
            this.dao.database.beginTransaction();

            try {
                this.dao.deleteAdapter.handle(this.hotseatApp);
                this.dao.database.setTransactionSuccessful();
            } finally {
                this.dao.database.endTransaction();
            }

            return Unit.INSTANCE;
        }
    }

    /**
     * Rewrites one app's row by id inside a transaction, and commits even when no row matched.
     */
    static class UpdateHotseatAppCallable implements Callable<Unit> {
        final HotseatAppsDao_Impl dao;
        final HotseatApp hotseatApp;

        public UpdateHotseatAppCallable(HotseatAppsDao_Impl dao, HotseatApp hotseatApp) {
            this.dao = dao;
            this.hotseatApp = hotseatApp;
        }

        @Override
        @NonNull
        public Unit call() {
            this.dao.database.beginTransaction();

            try {
                this.dao.updateAdapter.handle(this.hotseatApp);
                this.dao.database.setTransactionSuccessful();
            } finally {
                this.dao.database.endTransaction();
            }

            return Unit.INSTANCE;
        }
    }

    /**
     * The batch form run by updateHotseatApps. Each element is updated in turn within one
     * transaction, so a failure on any element rolls back all earlier ones.
     */
    static class UpdateHotseatAppsCallable implements Callable<Unit> {
        final HotseatAppsDao_Impl dao;
        final List hotseatApps;

        public UpdateHotseatAppsCallable(HotseatAppsDao_Impl dao, List hotseatApps) {
            this.dao = dao;
            this.hotseatApps = hotseatApps;
        }

        @Override
        @NonNull
        public Unit call() {
            this.dao.database.beginTransaction();

            try {
                this.dao.updateAdapter.handleMultiple(this.hotseatApps);
                this.dao.database.setTransactionSuccessful();
            } finally {
                this.dao.database.endTransaction();
            }

            return Unit.INSTANCE;
        }
    }

    /**
     * Turns each hotseat_apps row into a HotseatApp with a rebuilt InstalledApp. The flow calls it
     * on every change, reusing the same query object each time.
     */
    static class AllHotseatAppsQueryCallable implements Callable<List<HotseatApp>> {
        final HotseatAppsDao_Impl dao;
        final RoomSQLiteQuery statement;

        public AllHotseatAppsQueryCallable(HotseatAppsDao_Impl dao, RoomSQLiteQuery statement) {
            this.dao = dao;
            this.statement = statement;
        }

        @Override
        @NonNull
        public List<HotseatApp> call() {
            // The query runs outside any transaction, with no cancellation signal (null).
            Cursor cursor = DBUtil.query(this.dao.database, this.statement, false, null);

            ArrayList<HotseatApp> result;
            try {
                // Columns are looked up by name on every run, so the read does not rely on the
                // table's column order. A missing column throws before any row is read.
                int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int appIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "app_id");
                int activityIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "activity_id");
                int columnIndexIndex = CursorUtil.getColumnIndexOrThrow(cursor, "columnIndex");
                int appNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hotseat_appName");
                int packageNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hotseat_packageName");
                int activityNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hotseat_activityName");
                int iconIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hotseat_icon");
                int wasOriginallyAdaptiveIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hotseat_wasOriginallyAdaptive");
                // Sized to the row count up front so the list does not grow while filling.
                result = new ArrayList<>(cursor.getCount());

                while(true) {
                    if (!cursor.moveToNext()) {
                        break;
                    }

                    int id = cursor.getInt(idIndex);
                    String appId;
                    if (cursor.isNull(appIdIndex)) {
                        appId = null;
                    } else {
                        appId = cursor.getString(appIdIndex);
                    }

                    String activityId;
                    if (cursor.isNull(activityIdIndex)) {
                        activityId = null;
                    } else {
                        activityId = cursor.getString(activityIdIndex);
                    }

                    int columnIndex = cursor.getInt(columnIndexIndex);
                    String appName;
                    if (cursor.isNull(appNameIndex)) {
                        appName = null;
                    } else {
                        appName = cursor.getString(appNameIndex);
                    }

                    String packageName;
                    if (cursor.isNull(packageNameIndex)) {
                        packageName = null;
                    } else {
                        packageName = cursor.getString(packageNameIndex);
                    }

                    String activityName;
                    if (cursor.isNull(activityNameIndex)) {
                        activityName = null;
                    } else {
                        activityName = cursor.getString(activityNameIndex);
                    }

                    byte[] iconBytes;
                    if (cursor.isNull(iconIndex)) {
                        iconBytes = null;
                    } else {
                        iconBytes = cursor.getBlob(iconIndex);
                    }

                    // Null check on the converter instance; the conversion itself is static.
                    this.dao.iconConverter.getClass();
                    // A NULL blob is passed to the codec as null, and whatever the codec returns
                    // for null becomes the icon.
                    BitmapDrawable icon = DrawableCodec.pngToDrawable(iconBytes);
                    boolean wasOriginallyAdaptive;
                    // Any nonzero stored value reads as true.
                    if (cursor.getInt(wasOriginallyAdaptiveIndex) != 0) {
                        wasOriginallyAdaptive = true;
                    } else {
                        wasOriginallyAdaptive = false;
                    }

                    InstalledApp installedApp = new InstalledApp(appName, packageName, activityName, icon, wasOriginallyAdaptive);
                    // The five hotseat_-prefixed columns rebuild the embedded app; id, app_id,
                    // activity_id and columnIndex fill HotseatApp itself.
                    result.add(new HotseatApp(id, appId, activityId, columnIndex, installedApp));
                }
            } finally {
                // Only the cursor is closed here, because the query must stay valid for the flow's
                // next run.
                cursor.close();
            }

            return result;
        }

        @Override
        public void finalize() {
            // The query is released only when this callable is garbage-collected, since the flow
            // may run it many times.
            this.statement.release();
        }
    }

    /**
     * Reads the count from the first column of the first row, re-run by the flow on every table
     * change.
     */
    static class CountQueryCallable implements Callable<Integer> {
        final HotseatAppsDao_Impl dao;
        final RoomSQLiteQuery statement;

        public CountQueryCallable(HotseatAppsDao_Impl dao, RoomSQLiteQuery statement) {
            this.dao = dao;
            this.statement = statement;
        }

        @Override
        @NonNull
        public Integer call() {
            Cursor cursor = DBUtil.query(this.dao.database, this.statement, false, null);

            Integer result;
            try {
                // Yields null when there is no row or the value is NULL. A COUNT(*) query returns
                // exactly one row with a non-null value.
                if (cursor.moveToFirst() && !cursor.isNull(0)) {
                    result = cursor.getInt(0);
                } else {
                    result = null;
                }
            } finally {
                cursor.close();
            }

            return result;
        }

        @Override
        public void finalize() {
            // Same lifetime as in AllHotseatAppsQueryCallable: the query is released only at
            // collection.
            this.statement.release();
        }
    }
}
