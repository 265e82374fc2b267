package tech.drasator.appscenter;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Updates a list of HotseatApps inside a single transaction, so a failure on any row rolls back
 * them all.
 */
class HotseatAppsDao_Impl$9 implements Callable<Unit> {
   final HotseatAppsDao_Impl dao;
   final List val$hotseatApps;

   public HotseatAppsDao_Impl$9(HotseatAppsDao_Impl dao, List hotseatApps) {
      this.dao = dao;
      this.val$hotseatApps = hotseatApps;
   }

   @Override
   @NonNull
   public Unit call() {
      this.dao.database.beginTransaction();

      try {
         // Each element is updated by its own id. Rows with no matching id are left unchanged.
         this.dao.updateAdapter.handleMultiple(this.val$hotseatApps);
         this.dao.database.setTransactionSuccessful();
      } finally {
         this.dao.database.endTransaction();
      }

      return Unit.INSTANCE;
   }
}
