/*
 * Provides the shared, reusable DELETE that removes installed_apps rows whose packageName equals
 * its one parameter. Callers bind that parameter at index 1 before executing.
 */
package tech.drasator.appscenter;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class DeleteInstalledAppsByPackageStatement extends SharedSQLiteStatement {
    final InstalledAppsDao_Impl dao;

    public DeleteInstalledAppsByPackageStatement(InstalledAppsDao_Impl dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override // androidx.room.SharedSQLiteStatement
    @NonNull
    public String createQuery() {
        return "DELETE FROM installed_apps WHERE packageName = ?";
    }
}
