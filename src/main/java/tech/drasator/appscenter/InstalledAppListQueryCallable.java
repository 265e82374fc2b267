/*
 * Maps every row of a query on installed_apps to an InstalledApp and returns them in the order the
 * cursor yields them. The caller supplies the query, and the callable keeps it for its whole
 * lifetime so it can run more than once. Only the cursor is closed after each run; the query is
 * released in finalize.
 */
package tech.drasator.appscenter;

import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import tech.drasator.utils.DrawableCodec;

class InstalledAppListQueryCallable implements Callable<List<InstalledApp>> {
    final InstalledAppsDao_Impl dao;
    final RoomSQLiteQuery statement;

    public InstalledAppListQueryCallable(InstalledAppsDao_Impl dao, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = dao;
        this.statement = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    @NonNull
    public List<InstalledApp> call() {
        Cursor cursor = DBUtil.query(this.dao.__db, this.statement, false, null);
        try {
            // Columns are found by name, so a result lacking any of the five throws before a row
            // is read.
            int appNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "appName");
            int packageNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "packageName");
            int activityNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "activityName");
            int iconIndex = CursorUtil.getColumnIndexOrThrow(cursor, "icon");
            int wasOriginallyAdaptiveIndex = CursorUtil.getColumnIndexOrThrow(cursor, "wasOriginallyAdaptive");
            // An empty result yields an empty list, not null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String appName = cursor.isNull(appNameIndex) ? null : cursor.getString(appNameIndex);
                String packageName = cursor.isNull(packageNameIndex) ? null : cursor.getString(packageNameIndex);
                String activityName = cursor.isNull(activityNameIndex) ? null : cursor.getString(activityNameIndex);
                byte[] blob = cursor.isNull(iconIndex) ? null : cursor.getBlob(iconIndex);
                // A NULL blob becomes null before decoding, so the codec decides what a missing
                // icon turns into.
                BitmapDrawable icon = DrawableCodec.pngToDrawable(blob);
                // Nonzero means true: a stored 1 gives true and a stored 0 gives false.
                boolean wasOriginallyAdaptive = cursor.getInt(wasOriginallyAdaptiveIndex) != 0;
                arrayList.add(new InstalledApp(appName, packageName, activityName, icon, wasOriginallyAdaptive));
            }
            return arrayList;
        } finally {
            cursor.close();
        }
    }

    @Override
    public void finalize() {
        // Released only at garbage collection, since the same query may be run again.
        this.statement.release();
    }
}
