/*
 * Empties the installed_apps table when called. It borrows the DAO's shared clear statement, runs
 * it inside a transaction, and hands the statement back even if the delete throws.
 */
package tech.drasator.appscenter;

import androidx.annotation.NonNull;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

class ClearInstalledAppsCallable implements Callable<Unit> {
    final InstalledAppsDao_Impl dao;

    public ClearInstalledAppsCallable(InstalledAppsDao_Impl dao) {
        this.dao = dao;
    }

    @Override // java.util.concurrent.Callable
    @NonNull
    public Unit call() {
        SupportSQLiteStatement statement = this.dao.__preparedStmtOfClear.acquire();
        try {
            // The delete commits only if setTransactionSuccessful is reached. If
            // executeUpdateDelete throws, endTransaction runs with the transaction unmarked and
            // rolls it back.
            this.dao.__db.beginTransaction();
            try {
                statement.executeUpdateDelete();
                this.dao.__db.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                this.dao.__db.endTransaction();
            }
        } finally {
            this.dao.__preparedStmtOfClear.release(statement);
        }
    }
}
