/*
 * Deletes installed_apps rows matching both the packageName and the activityName of the
 * InstalledApp passed to handle. The app's other fields are ignored.
 */
package tech.drasator.appscenter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class InstalledAppDeletionAdapter extends EntityDeletionOrUpdateAdapter<InstalledApp> {
    final InstalledAppsDao_Impl dao;

    public InstalledAppDeletionAdapter(InstalledAppsDao_Impl dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override // androidx.room.SharedSQLiteStatement
    @NonNull
    public String createQuery() {
        return "DELETE FROM `installed_apps` WHERE `packageName` = ? AND `activityName` = ?";
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public void bind(@NonNull SupportSQLiteStatement supportSQLiteStatement, @Nullable InstalledApp installedApp) {
        // A null part is bound as NULL. Under SQL's = operator NULL never matches, so an app with
        // a null package or activity name deletes no row.
        if (installedApp.packageName == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, installedApp.packageName);
        }
        if (installedApp.activityName == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, installedApp.activityName);
        }
    }
}
