package tech.drasator.appscenter;

import androidx.annotation.NonNull;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Updates one HotseatApp inside a transaction. Every stored column is overwritten from the entity.
 */
class HotseatAppsDao_Impl$8 implements Callable<Unit> {
   final HotseatAppsDao_Impl dao;
   final HotseatApp val$hotseatApp;

   public HotseatAppsDao_Impl$8(HotseatAppsDao_Impl dao, HotseatApp hotseatApp) {
      this.dao = dao;
      this.val$hotseatApp = hotseatApp;
   }

   @Override
   @NonNull
   public Unit call() {
      this.dao.database.beginTransaction();

      try {
         this.dao.updateAdapter.handle(this.val$hotseatApp);
         // If the update throws, this is skipped and endTransaction rolls back.
         this.dao.database.setTransactionSuccessful();
      } finally {
         this.dao.database.endTransaction();
      }

      return Unit.INSTANCE;
   }
}
