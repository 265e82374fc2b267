/*
 * Updates one installed app's row inside its own transaction through the DAO's update adapter, and
 * returns Unit.
 */
package tech.drasator.appscenter;

import androidx.annotation.NonNull;

import java.util.concurrent.Callable;

import kotlin.Unit;

class UpdateInstalledAppCallable implements Callable<Unit> {
    final InstalledAppsDao_Impl dao;
    final InstalledApp app;

    public UpdateInstalledAppCallable(InstalledAppsDao_Impl dao, InstalledApp installedApp) {
        this.dao = dao;
        this.app = installedApp;
    }

    @Override // java.util.concurrent.Callable
    @NonNull
    public Unit call() {
        this.dao.__db.beginTransaction();
        try {
            this.dao.__updateAdapterOfInstalledApp.handle(this.app);
            this.dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // Runs on success and on error alike. Without setTransactionSuccessful, the update is
            // rolled back.
            this.dao.__db.endTransaction();
        }
    }
}
