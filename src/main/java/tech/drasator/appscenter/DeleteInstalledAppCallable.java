/*
 * Deletes one installed app's row through the DAO's deletion adapter, inside a database
 * transaction, and returns Unit once the delete has committed.
 */
package tech.drasator.appscenter;

import androidx.annotation.NonNull;

import java.util.concurrent.Callable;

import kotlin.Unit;

class DeleteInstalledAppCallable implements Callable<Unit> {
    final InstalledAppsDao_Impl dao;
    final InstalledApp installedApp;

    public DeleteInstalledAppCallable(InstalledAppsDao_Impl dao, InstalledApp installedApp) {
        this.dao = dao;
        this.installedApp = installedApp;
    }

    @Override // java.util.concurrent.Callable
    @NonNull
    public Unit call() {
        this.dao.__db.beginTransaction();
        try {
            // If handle throws, setTransactionSuccessful is skipped, so endTransaction rolls the
            // delete back.
            this.dao.__deletionAdapterOfInstalledApp.handle(this.installedApp);
            this.dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.__db.endTransaction();
        }
    }
}
