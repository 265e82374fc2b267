/*
 * Removes installed_apps rows for one package name. It borrows the DAO's shared statement, binds
 * the name to the first placeholder and runs the statement in a transaction. The statement is
 * handed back even when the delete throws.
 */
package tech.drasator.appscenter;

import androidx.annotation.NonNull;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Deletes the installed_apps rows matching one package name, using the shared package statement.
 */
class DeleteInstalledAppsByPackageCallable implements Callable<Unit> {
    final InstalledAppsDao_Impl dao;
    final String packageName;

    public DeleteInstalledAppsByPackageCallable(InstalledAppsDao_Impl dao, String packageName) {
        this.dao = dao;
        this.packageName = packageName;
    }

    @Override // java.util.concurrent.Callable
    @NonNull
    public Unit call() {
        SupportSQLiteStatement statement = this.dao.__preparedStmtOfDeleteByPackageName.acquire();
        // A null name is bound as SQL NULL instead of being passed to bindString, so the
        // placeholder is always filled before execution.
        if (this.packageName == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, this.packageName);
        }
        try {
            this.dao.__db.beginTransaction();
            try {
                statement.executeUpdateDelete();
                this.dao.__db.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                this.dao.__db.endTransaction();
            }
        } finally {
            // This is the outer finally, so the statement goes back to its pool even if
            // beginTransaction or the delete throws.
            this.dao.__preparedStmtOfDeleteByPackageName.release(statement);
        }
    }
}
