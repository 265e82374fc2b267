/*
 * Supplies the reusable SQL that removes every row of installed_apps. Room's SharedSQLiteStatement
 * compiles it once and lends it out through acquire and release.
 */
package tech.drasator.appscenter;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class ClearInstalledAppsStatement extends SharedSQLiteStatement {
    final InstalledAppsDao_Impl dao;

    public ClearInstalledAppsStatement(InstalledAppsDao_Impl dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override // androidx.room.SharedSQLiteStatement
    @NonNull
    public String createQuery() {
        return "DELETE FROM installed_apps";
    }
}
