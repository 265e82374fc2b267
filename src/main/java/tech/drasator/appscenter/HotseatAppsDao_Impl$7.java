package tech.drasator.appscenter;

import androidx.annotation.NonNull;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Deletes one HotseatApp by id inside a transaction and returns Unit for the Callable contract.
 */
class HotseatAppsDao_Impl$7 implements Callable<Unit> {
   final HotseatAppsDao_Impl dao;
   final HotseatApp val$hotseatApp;

   public HotseatAppsDao_Impl$7(HotseatAppsDao_Impl dao, HotseatApp hotseatApp) {
      this.dao = dao;
      this.val$hotseatApp = hotseatApp;
   }

   @Override
   @NonNull
   public Unit call() {
      this.dao.database.beginTransaction();

      try {
         // Only hotseatId is read from the entity here.
         this.dao.deleteAdapter.handle(this.val$hotseatApp);
         this.dao.database.setTransactionSuccessful();
      } finally {
         this.dao.database.endTransaction();
      }

      return Unit.INSTANCE;
   }
}
