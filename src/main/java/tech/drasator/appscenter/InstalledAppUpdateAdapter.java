package tech.drasator.appscenter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import tech.drasator.utils.DrawableCodec;

/**
 * Binds an InstalledApp to an UPDATE that rewrites all five columns of the installed_apps row with
 * the same packageName and activityName. Under OR ABORT, a constraint violation fails this
 * statement and undoes its changes. Seven placeholders are filled: five new values, then the two
 * key values for the WHERE clause.
 */
class InstalledAppUpdateAdapter extends EntityDeletionOrUpdateAdapter<InstalledApp> {
    final InstalledAppsDao_Impl dao;

    public InstalledAppUpdateAdapter(InstalledAppsDao_Impl dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override // androidx.room.SharedSQLiteStatement
    @NonNull
    public String createQuery() {
        return "UPDATE OR ABORT `installed_apps` SET `appName` = ?,`packageName` = ?,`activityName` = ?,`icon` = ?,`wasOriginallyAdaptive` = ? WHERE `packageName` = ? AND `activityName` = ?";
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public void bind(@NonNull SupportSQLiteStatement supportSQLiteStatement, @Nullable InstalledApp installedApp) {
        if (installedApp.appName == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, installedApp.appName);
        }
        // Positions 2 and 3 set the key columns to the very values they are matched on, so this
        // update never moves a row to a new key.
        if (installedApp.packageName == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, installedApp.packageName);
        }
        if (installedApp.activityName == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, installedApp.activityName);
        }
        byte[] drawableToPng = DrawableCodec.drawableToPng(installedApp.icon);
        if (drawableToPng == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindBlob(4, drawableToPng);
        }
        supportSQLiteStatement.bindLong(5, installedApp.wasOriginallyAdaptive ? 1 : 0);
        // Positions 6 and 7 fill the WHERE clause from the same fields as 2 and 3. For example, an
        // app with package p and activity a updates only the row keyed (p, a).
        if (installedApp.packageName == null) {
            supportSQLiteStatement.bindNull(6);
        } else {
            supportSQLiteStatement.bindString(6, installedApp.packageName);
        }
        // A null activity name, or a null package name above, matches no row, because = never
        // holds for NULL.
        if (installedApp.activityName == null) {
            supportSQLiteStatement.bindNull(7);
        } else {
            supportSQLiteStatement.bindString(7, installedApp.activityName);
        }
    }
}
