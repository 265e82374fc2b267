package tech.drasator.appscenter;

import androidx.annotation.NonNull;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Inserts one HotseatApp through insertAdapter inside a transaction. It returns Unit, so it can
 * serve as a Callable.
 */
class HotseatAppsDao_Impl$5 implements Callable<Unit> {
   final HotseatAppsDao_Impl dao;
   final HotseatApp val$hotseatApp;

   public HotseatAppsDao_Impl$5(HotseatAppsDao_Impl dao, HotseatApp hotseatApp) {
      this.dao = dao;
      this.val$hotseatApp = hotseatApp;
   }

   @Override
   @NonNull
   public Unit call() {
      this.dao.database.beginTransaction();

      try {
         this.dao.insertAdapter.insert(this.val$hotseatApp);
         // Without this mark, endTransaction rolls back the insert.
         this.dao.database.setTransactionSuccessful();
      } finally {
         this.dao.database.endTransaction();
      }

      return Unit.INSTANCE;
   }
}
