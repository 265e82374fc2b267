package tech.drasator.appscenter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import tech.drasator.utils.DrawableCodec;

/**
 * Binds an InstalledApp to an INSERT OR REPLACE into installed_apps. A new row that clashes with a
 * stored one on a uniqueness constraint deletes that row and takes its place. The binding matches
 * the insert-or-ignore adapter: five values in column order.
 */
class InstalledAppInsertOrReplaceAdapter extends EntityInsertionAdapter<InstalledApp> {
    final InstalledAppsDao_Impl dao;

    public InstalledAppInsertOrReplaceAdapter(InstalledAppsDao_Impl dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override // androidx.room.SharedSQLiteStatement
    @NonNull
    public String createQuery() {
        return "INSERT OR REPLACE INTO `installed_apps` (`appName`,`packageName`,`activityName`,`icon`,`wasOriginallyAdaptive`) VALUES (?,?,?,?,?)";
    }

    @Override // androidx.room.EntityInsertionAdapter
    public void bind(@NonNull SupportSQLiteStatement supportSQLiteStatement, @Nullable InstalledApp installedApp) {
        // Nullable strings go through bindNull, since Android's bindString rejects a null value.
        if (installedApp.appName == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, installedApp.appName);
        }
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
        // The icon is stored as PNG bytes, and a null result from the codec leaves column 4 NULL.
        byte[] drawableToPng = DrawableCodec.drawableToPng(installedApp.icon);
        if (drawableToPng == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindBlob(4, drawableToPng);
        }
        // true becomes 1 and false 0, the form that row readers turn back into a boolean.
        supportSQLiteStatement.bindLong(5, installedApp.wasOriginallyAdaptive ? 1 : 0);
    }
}
