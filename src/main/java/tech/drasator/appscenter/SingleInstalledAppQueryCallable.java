/*
 * Runs a query on installed_apps and turns only its first row into an InstalledApp, returning null
 * when the query yields no rows. Any further rows are ignored. The query is held for the
 * callable's lifetime and released in finalize, while the cursor is closed on every call.
 */
package tech.drasator.appscenter;

import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

import tech.drasator.utils.DrawableCodec;

class SingleInstalledAppQueryCallable implements Callable<InstalledApp> {
    final InstalledAppsDao_Impl dao;
    final RoomSQLiteQuery statement;

    public SingleInstalledAppQueryCallable(InstalledAppsDao_Impl dao, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = dao;
        this.statement = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    @NonNull
    public InstalledApp call() {
        InstalledApp installedApp;
        Cursor cursor = DBUtil.query(this.dao.__db, this.statement, false, null);
        try {
            // All five columns must exist even when no row comes back, or this throws before the
            // empty check.
            int appNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "appName");
            int packageNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "packageName");
            int activityNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "activityName");
            int iconIndex = CursorUtil.getColumnIndexOrThrow(cursor, "icon");
            int wasOriginallyAdaptiveIndex = CursorUtil.getColumnIndexOrThrow(cursor, "wasOriginallyAdaptive");
            // moveToFirst is false for an empty result, which is what produces the null return.
            if (cursor.moveToFirst()) {
                String appName = cursor.isNull(appNameIndex) ? null : cursor.getString(appNameIndex);
                String packageName = cursor.isNull(packageNameIndex) ? null : cursor.getString(packageNameIndex);
                String activityName = cursor.isNull(activityNameIndex) ? null : cursor.getString(activityNameIndex);
                byte[] blob = cursor.isNull(iconIndex) ? null : cursor.getBlob(iconIndex);
                BitmapDrawable icon = DrawableCodec.pngToDrawable(blob);
                // Any nonzero stored value reads as true.
                boolean wasOriginallyAdaptive = cursor.getInt(wasOriginallyAdaptiveIndex) != 0;
                installedApp = new InstalledApp(appName, packageName, activityName, icon, wasOriginallyAdaptive);
            } else {
                installedApp = null;
            }
            return installedApp;
        } finally {
            cursor.close();
        }
    }

    @Override
    public void finalize() {
        // Released only at garbage collection, so the query stays reusable across calls.
        this.statement.release();
    }
}
