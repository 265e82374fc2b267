/*
 * Room data-access implementation for the installed_apps table, converting between table rows and
 * InstalledApp objects. Writes go through adapters and shared statements built once in the
 * constructor. insert, insertAll, update, upsert and deleteByPackageName each wrap their work in a
 * database transaction. The blocking methods do this on the calling thread, and the suspending
 * ones do it through CoroutinesRoom.execute. Reads build each InstalledApp column by column,
 * decoding the icon blob with DrawableCodec and turning an integer column into a boolean. The
 * Flow-returning reads are registered against installed_apps, so every change to that table reruns
 * their query and emits a fresh result.
 */
package tech.drasator.appscenter;

import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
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

public final class InstalledAppsDao_Impl implements InstalledAppDao {
    /**
     * Shared by every method and handed to every adapter and statement; all transactions and
     * queries go through this one database.
     */
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<InstalledApp> __insertionAdapterOfInstalledApp;
    public final EntityInsertionAdapter<InstalledApp> __insertionAdapterOfInstalledApp_1;
    public final EntityDeletionOrUpdateAdapter<InstalledApp> __deletionAdapterOfInstalledApp;
    public final EntityDeletionOrUpdateAdapter<InstalledApp> __updateAdapterOfInstalledApp;
    /**
     * Shared statements are handed out by acquire(), and each caller must release() the one it
     * took so the next call can reuse it.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteByPackageName;
    public final SharedSQLiteStatement __preparedStmtOfClear;
    /**
     * Decoder for the icon column; every row read passes its blob, or null, through pngToDrawable.
     */
    public final DrawableCodec iconUtils = DrawableCodec.INSTANCE;

    /**
     * Builds each adapter and statement once, passing this DAO and the database, so later calls
     * reuse them instead of creating new ones.
     */
    public InstalledAppsDao_Impl(final RoomDatabase __db) {
        this.__db = __db;
        // REPLACE adapter used by insertAll. A conflicting row is removed and the new one written
        // in its place.
        this.__insertionAdapterOfInstalledApp = new InstalledAppInsertOrReplaceAdapter(this, __db);
        // IGNORE adapter used by insert and upsert.
        this.__insertionAdapterOfInstalledApp_1 = new InstalledAppInsertOrIgnoreAdapter(this, __db);
        // The deletion and update adapters locate the row by the entity's primary key.
        this.__deletionAdapterOfInstalledApp = new InstalledAppDeletionAdapter(this, __db);
        this.__updateAdapterOfInstalledApp = new InstalledAppUpdateAdapter(this, __db);
        this.__preparedStmtOfDeleteByPackageName = new DeleteInstalledAppsByPackageStatement(this, __db);
        this.__preparedStmtOfClear = new ClearInstalledAppsStatement(this, __db);
    }

    @Override
    public void insert(final InstalledApp app) {
        // Blocking call on the caller's thread; the assertion rejects it while a suspending
        // transaction is active on this thread.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // A conflicting row is kept as it is, so calling this twice for the same key leaves
            // the first row.
            __insertionAdapterOfInstalledApp_1.insert(app);
            // Skipped when the adapter throws, so endTransaction in finally rolls the insert back
            // instead of committing it.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Inserts the list through the REPLACE adapter; no row is deleted unless a conflict forces a
     * replacement. All items commit together or not at all.
     */
    @Override
    public void insertAll(final ArrayList<InstalledApp> apps) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfInstalledApp.insert(apps);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Suspending update by primary key; an entity whose key matches no row changes nothing.
     * CoroutinesRoom.execute runs the callable with inTransaction set and resumes $completion with
     * Unit.
     */
    @Override
    public Object update(final InstalledApp app, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __updateAdapterOfInstalledApp.handle(app);
                    __db.setTransactionSuccessful();
                    // The row count returned by handle is dropped, so callers only get Unit.
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * A suspending insert-or-update by primary key. Both a new row and an existing one end up
     * holding the entity's values, and the existing row is never deleted.
     */
    @Override
    public Object upsert(final InstalledApp app, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // Insert and update share one transaction, so a failure in the update also
                    // undoes the insert. Example: a stored row holds appName "A" and the entity
                    // has "B". The insert is ignored, and the update then writes "B".
                    __insertionAdapterOfInstalledApp_1.insert(app);
                    __updateAdapterOfInstalledApp.handle(app);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Removes rows through the shared delete statement, with packageName bound as its single
     * argument.
     */
    @Override
    public Object deleteByPackageName(final String packageName,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Acquired before the transaction opens; a concurrent caller that finds the shared
                // statement in use is given a separate one, so bound values are not shared.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByPackageName.acquire();
                int _argIndex = 1;
                // A null packageName is bound as SQL NULL rather than causing a failure.
                if (packageName == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, packageName);
                }
                __db.beginTransaction();
                try {
                    // The affected-row count is ignored, so deleting a package that has no row
                    // completes without error.
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    // Released after the transaction ends, also on failure, so the shared
                    // statement is free for the next call.
                    __preparedStmtOfDeleteByPackageName.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Emits the row count once and again after every change to installed_apps.
     */
    @Override
    public Flow<Integer> countFlow() {
        final String _sql = "SELECT COUNT(*) FROM installed_apps";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return CoroutinesRoom.createFlow(__db, false, new String[] {"installed_apps"}, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final Integer _result;
                    // COUNT(*) yields one row even for an empty table, so an empty table emits 0.
                    if (_cursor.moveToFirst()) {
                        final int _tmp;
                        _tmp = _cursor.getInt(0);
                        _result = _tmp;
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The statement must outlive each emission because the flow reruns it on every
            // invalidation; it is released only when the callable is garbage-collected.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Runs the same query text as observeAppsByPage, but row mapping is done by
     * InstalledAppListQueryCallable; one acquired statement serves every emission.
     */
    @Override
    public Flow<List<InstalledApp>> getAllApps() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM installed_apps", 0);
        return CoroutinesRoom.createFlow(__db, false, new String[] {"installed_apps"}, new InstalledAppListQueryCallable(this, _statement));
    }

    /**
     * A blocking read of every row; the query is released when the callable is collected.
     */
    @Override
    public ArrayList<InstalledApp> getInstalledAppList() {
        __db.assertNotSuspendingTransaction();
        // The callable is invoked directly on this thread rather than through a Flow, so the
        // result is a single snapshot.
        return (ArrayList<InstalledApp>) new InstalledAppListQueryCallable(this, RoomSQLiteQuery.acquire("SELECT * FROM installed_apps", 0)).call();
    }

    /**
     * Suspending delete; the work is handed to DeleteInstalledAppCallable and run through
     * CoroutinesRoom.execute with inTransaction set.
     */
    @Override
    public Object delete(final InstalledApp app, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new DeleteInstalledAppCallable(this, app), $completion);
    }

    /**
     * The query has no LIMIT or OFFSET, so each emission holds every row of installed_apps,
     * rebuilt after every change to that table.
     */
    @Override
    public Flow<List<InstalledApp>> observeAppsByPage() {
        final String _sql = "SELECT * FROM installed_apps";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return CoroutinesRoom.createFlow(__db, false, new String[] {"installed_apps"}, new Callable<List<InstalledApp>>() {
            @Override
            public List<InstalledApp> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Columns are looked up by name once per emission, so their order in the table
                    // does not matter; a missing column makes getColumnIndexOrThrow throw.
                    final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
                    final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
                    final int _cursorIndexOfActivityName = CursorUtil.getColumnIndexOrThrow(_cursor, "activityName");
                    final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
                    final int _cursorIndexOfWasOriginallyAdaptive = CursorUtil.getColumnIndexOrThrow(_cursor, "wasOriginallyAdaptive");
                    // Sized from the cursor's row count so adding rows does not grow the list.
                    final List<InstalledApp> _result = new ArrayList<InstalledApp>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final InstalledApp _item;
                        final String _tmpAppName;
                        // Each text column is checked for NULL, so the field receives null for a
                        // NULL value.
                        if (_cursor.isNull(_cursorIndexOfAppName)) {
                            _tmpAppName = null;
                        } else {
                            _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
                        }
                        final String _tmpPackageName;
                        if (_cursor.isNull(_cursorIndexOfPackageName)) {
                            _tmpPackageName = null;
                        } else {
                            _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
                        }
                        final String _tmpActivityName;
                        if (_cursor.isNull(_cursorIndexOfActivityName)) {
                            _tmpActivityName = null;
                        } else {
                            _tmpActivityName = _cursor.getString(_cursorIndexOfActivityName);
                        }
                        final BitmapDrawable _tmpIcon;
                        final byte[] _tmp;
                        if (_cursor.isNull(_cursorIndexOfIcon)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getBlob(_cursorIndexOfIcon);
                        }
                        // A NULL icon column passes null to pngToDrawable, and whatever that
                        // returns becomes the icon.
                        _tmpIcon = iconUtils.pngToDrawable(_tmp);
                        final boolean _tmpWasOriginallyAdaptive;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfWasOriginallyAdaptive);
                        // The flag is stored as an integer: 0 reads as false, and 1 or any other
                        // non-zero value reads as true.
                        _tmpWasOriginallyAdaptive = _tmp_1 != 0;
                        _item = new InstalledApp(_tmpAppName,_tmpPackageName,_tmpActivityName,_tmpIcon,_tmpWasOriginallyAdaptive);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Blocking one-off count; unlike countFlow, it releases the statement right away in finally.
     */
    @Override
    public int count() {
        final String _sql = "SELECT COUNT(*) FROM installed_apps";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
                final int _tmp;
                _tmp = _cursor.getInt(0);
                _result = _tmp;
            } else {
                // Fallback when the cursor has no row; it gives 0 because the int return type
                // cannot carry null.
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Looks up a row whose packageName and activityName both equal the arguments, and returns null
     * when none does.
     */
    @Override
    public InstalledApp findByPackageAndActivity(final String packageName,
            final String activityName) {
        final String _sql = "Select * FROM installed_apps WHERE packageName = ? AND activityName = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        // Bind indexes start at 1: packageName fills the first ? and activityName the second.
        int _argIndex = 1;
        // A null argument is bound as SQL NULL. Since "= NULL" is never true, a null packageName
        // or activityName matches no row, and the method returns null.
        if (packageName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, packageName);
        }
        _argIndex = 2;
        if (activityName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, activityName);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
            final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
            final int _cursorIndexOfActivityName = CursorUtil.getColumnIndexOrThrow(_cursor, "activityName");
            final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
            final int _cursorIndexOfWasOriginallyAdaptive = CursorUtil.getColumnIndexOrThrow(_cursor, "wasOriginallyAdaptive");
            final InstalledApp _result;
            // Only the first matching row is read; if several rows share the pair, SQLite decides
            // which one comes first.
            if (_cursor.moveToFirst()) {
                final String _tmpAppName;
                if (_cursor.isNull(_cursorIndexOfAppName)) {
                    _tmpAppName = null;
                } else {
                    _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
                }
                final String _tmpPackageName;
                if (_cursor.isNull(_cursorIndexOfPackageName)) {
                    _tmpPackageName = null;
                } else {
                    _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
                }
                final String _tmpActivityName;
                if (_cursor.isNull(_cursorIndexOfActivityName)) {
                    _tmpActivityName = null;
                } else {
                    _tmpActivityName = _cursor.getString(_cursorIndexOfActivityName);
                }
                final BitmapDrawable _tmpIcon;
                final byte[] _tmp;
                if (_cursor.isNull(_cursorIndexOfIcon)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getBlob(_cursorIndexOfIcon);
                }
                _tmpIcon = iconUtils.pngToDrawable(_tmp);
                final boolean _tmpWasOriginallyAdaptive;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfWasOriginallyAdaptive);
                _tmpWasOriginallyAdaptive = _tmp_1 != 0;
                _result = new InstalledApp(_tmpAppName,_tmpPackageName,_tmpActivityName,_tmpIcon,_tmpWasOriginallyAdaptive);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            // Released here because this statement serves a single query, unlike the Flow queries
            // that keep theirs.
            _statement.release();
        }
    }
}
