/*
 * Rewrites one stored HomeScreenApp, matched by id, through the DAO's update adapter inside a
 * database transaction, and returns Unit so it fits a Callable.
 */
package tech.drasator.appscenter;

import androidx.annotation.NonNull;

import java.util.concurrent.Callable;

import kotlin.Unit;

class ShiftHomeScreenAppCallable implements Callable<Unit> {
   final HomescreenAppsDaoImpl daoImpl;
   final HomeScreenApp homeScreenApp;

   @Override
   @NonNull
   public Unit call() {
      this.daoImpl.database.beginTransaction();
      try {
         this.daoImpl.updateAdapter.handle(this.homeScreenApp);
         // Marks the transaction for commit. If handle throws, endTransaction in finally rolls
         // back and the exception propagates.
         this.daoImpl.database.setTransactionSuccessful();
         return Unit.INSTANCE;
      } finally {
         this.daoImpl.database.endTransaction();
      }
   }

   public ShiftHomeScreenAppCallable(HomescreenAppsDaoImpl daoImpl, HomeScreenApp homeScreenApp) {
      this.daoImpl = daoImpl;
      this.homeScreenApp = homeScreenApp;
   }
}
