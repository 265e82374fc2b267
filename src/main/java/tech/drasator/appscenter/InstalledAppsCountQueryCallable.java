/*
 * Reads an integer from the first column of the first row of the supplied query, for use as a
 * count. It returns null when there is no row or that value is NULL.
 */
package tech.drasator.appscenter;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

class InstalledAppsCountQueryCallable implements Callable<Integer> {
    final InstalledAppsDao_Impl dao;
    final RoomSQLiteQuery statement;

    public InstalledAppsCountQueryCallable(InstalledAppsDao_Impl dao, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = dao;
        this.statement = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    @NonNull
    public Integer call() {
        Cursor cursor = DBUtil.query(this.dao.__db, this.statement, false, null);
        try {
            Integer num = null;
            if (cursor.moveToFirst()) {
                if (!cursor.isNull(0)) {
                    num = Integer.valueOf(cursor.getInt(0));
                }
            }
            return num;
        } finally {
            // Only the cursor is closed per call. The query stays usable until finalize releases
            // it.
            cursor.close();
        }
    }

    @Override
    public void finalize() {
        this.statement.release();
    }
}
