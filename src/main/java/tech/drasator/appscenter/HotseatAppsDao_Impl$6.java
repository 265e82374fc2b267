package tech.drasator.appscenter;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Inserts a list of HotseatApps, ignoring conflicts, inside one transaction, so the whole batch
 * commits or none of it does.
 */
class HotseatAppsDao_Impl$6 implements Callable<Unit> {
   final HotseatAppsDao_Impl dao;
   final List val$apps;

   public HotseatAppsDao_Impl$6(HotseatAppsDao_Impl dao, List apps) {
      this.dao = dao;
      this.val$apps = apps;
   }

   @Override
   @NonNull
   public Unit call() {
      this.dao.database.beginTransaction();

      try {
         // Rows that conflict are skipped silently, without failing the batch.
         this.dao.insertOrIgnoreAdapter.insert(this.val$apps);
         this.dao.database.setTransactionSuccessful();
      } finally {
         this.dao.database.endTransaction();
      }

      return Unit.INSTANCE;
   }
}
