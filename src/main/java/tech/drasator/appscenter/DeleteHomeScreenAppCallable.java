/*
 * Deletes one home screen row through the DAO's deletion adapter inside a database transaction,
 * and returns Unit so it fits a Callable.
 */
package tech.drasator.appscenter;

import androidx.annotation.NonNull;

import java.util.concurrent.Callable;

import kotlin.Unit;

class DeleteHomeScreenAppCallable implements Callable<Unit> {
   final HomescreenAppsDaoImpl daoImpl;
   final HomeScreenApp homeScreenApp;

   @Override
   @NonNull
   public Unit call() {
      this.daoImpl.database.beginTransaction();
      try {
         this.daoImpl.deletionAdapter.handle(this.homeScreenApp);
         // Marking success before endTransaction is what commits the delete. If handle throws,
         // this line is skipped and endTransaction in finally rolls back.
         this.daoImpl.database.setTransactionSuccessful();
         return Unit.INSTANCE;
      } finally {
         this.daoImpl.database.endTransaction();
      }
   }

   public DeleteHomeScreenAppCallable(HomescreenAppsDaoImpl daoImpl, HomeScreenApp homeScreenApp) {
      this.daoImpl = daoImpl;
      this.homeScreenApp = homeScreenApp;
   }
}
