/*
 * Inserts one HomeScreenApp through the DAO's insertion adapter inside a database transaction, and
 * returns Unit so it fits a Callable.
 */
package tech.drasator.appscenter;

import androidx.annotation.NonNull;

import java.util.concurrent.Callable;

import kotlin.Unit;

class InsertHomeScreenAppCallable implements Callable<Unit> {
   final HomescreenAppsDaoImpl daoImpl;
   final HomeScreenApp homeScreenApp;

   @Override
   @NonNull
   public Unit call() {
      this.daoImpl.database.beginTransaction();
      try {
         this.daoImpl.insertionAdapter.insert(this.homeScreenApp);
         // Without this call, endTransaction would roll the insert back. It is reached only when
         // insert returns normally.
         this.daoImpl.database.setTransactionSuccessful();
         return Unit.INSTANCE;
      } finally {
         this.daoImpl.database.endTransaction();
      }
   }

   public InsertHomeScreenAppCallable(HomescreenAppsDaoImpl daoImpl, HomeScreenApp homeScreenApp) {
      this.daoImpl = daoImpl;
      this.homeScreenApp = homeScreenApp;
   }
}
