package tech.drasator.appscenter;

import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.a_2;
import androidx.room.util.b_2;

import java.util.concurrent.Callable;

import tech.drasator.utils.DrawableCodec;

/**
 * Reads at most one InstalledApp from the query.
 */
class InstalledAppsDao_Impl$12 implements Callable<InstalledApp> {
    final InstalledAppsDao_Impl dao;
    final RoomSQLiteQuery val$statement;

    public InstalledAppsDao_Impl$12(InstalledAppsDao_Impl dao, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = dao;
        this.val$statement = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    @NonNull
    public InstalledApp call() {
        InstalledApp installedApp;
        Cursor cursor = b_2.a(this.dao.database, this.val$statement);
        try {
            int appNameIndex = a_2.a(cursor, "appName");
            int packageNameIndex = a_2.a(cursor, "packageName");
            int activityNameIndex = a_2.a(cursor, "activityName");
            int iconIndex = a_2.a(cursor, "icon");
            int wasOriginallyAdaptiveIndex = a_2.a(cursor, "wasOriginallyAdaptive");
            // Only the first row is used; any further rows are ignored.
            if (cursor.moveToFirst()) {
                String appName = cursor.isNull(appNameIndex) ? null : cursor.getString(appNameIndex);
                String packageName = cursor.isNull(packageNameIndex) ? null : cursor.getString(packageNameIndex);
                String activityName = cursor.isNull(activityNameIndex) ? null : cursor.getString(activityNameIndex);
                byte[] blob = cursor.isNull(iconIndex) ? null : cursor.getBlob(iconIndex);
                // A NULL icon column hands a null blob to the codec.
                BitmapDrawable icon = DrawableCodec.pngToDrawable(blob);
                boolean wasOriginallyAdaptive = cursor.getInt(wasOriginallyAdaptiveIndex) != 0;
                installedApp = new InstalledApp(appName, packageName, activityName, icon, wasOriginallyAdaptive);
            } else {
                // No matching row yields null despite the NonNull annotation, so callers must
                // handle a missing app.
                installedApp = null;
            }
            return installedApp;
        } finally {
            cursor.close();
        }
    }

    /**
     * The query is released only at collection, since call() may run more than once.
     */
    @Override
    public void finalize() {
        this.val$statement.release();
    }
}
