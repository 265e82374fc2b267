package tech.drasator.appscenter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import tech.drasator.utils.DrawableCodec;

/**
 * Binds an InstalledApp to the five placeholders of an INSERT OR IGNORE into installed_apps. An
 * app whose row would break a uniqueness constraint is skipped without error, and the stored row
 * is kept. Strings are bound as they are, the icon as PNG bytes and the flag as 1 or 0.
 */
class InstalledAppInsertOrIgnoreAdapter extends EntityInsertionAdapter<InstalledApp> {
    final InstalledAppsDao_Impl dao;

    public InstalledAppInsertOrIgnoreAdapter(InstalledAppsDao_Impl dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override // androidx.room.SharedSQLiteStatement
    @NonNull
    public String createQuery() {
        return "INSERT OR IGNORE INTO `installed_apps` (`appName`,`packageName`,`activityName`,`icon`,`wasOriginallyAdaptive`) VALUES (?,?,?,?,?)";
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
        // The codec is called statically. A null result stores a NULL icon rather than failing the
        // insert.
        byte[] drawableToPng = DrawableCodec.drawableToPng(installedApp.icon);
        if (drawableToPng == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindBlob(4, drawableToPng);
        }
        // true becomes 1 and false 0; the readers in this package treat any nonzero value as true.
        supportSQLiteStatement.bindLong(5, installedApp.wasOriginallyAdaptive ? 1 : 0);
    }
}
