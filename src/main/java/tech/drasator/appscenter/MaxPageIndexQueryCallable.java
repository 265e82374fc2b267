/*
 * Runs a single-value query against the DAO's database and returns its first column as an Integer,
 * or null when there is no row or the value is NULL.
 */
package tech.drasator.appscenter;

import android.database.Cursor;

import androidx.annotation.Nullable;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

class MaxPageIndexQueryCallable implements Callable<Integer> {
   final HomescreenAppsDaoImpl daoImpl;
   final RoomSQLiteQuery statement;

   @Override
   public void finalize() {
      // Release happens only at finalization, so the query stays bound across repeated calls.
      this.statement.release();
   }

   @Override
   @Nullable
   public Integer call() {
      Cursor cursor = DBUtil.query(this.daoImpl.database, this.statement, false, null);
      try {
         // Both an empty result and a NULL first column give null, so callers must handle null. A
         // first row holding 3 gives Integer 3.
         return cursor.moveToFirst() && !cursor.isNull(0) ? Integer.valueOf(cursor.getInt(0)) : null;
      } finally {
         cursor.close();
      }
   }

   public MaxPageIndexQueryCallable(HomescreenAppsDaoImpl daoImpl, RoomSQLiteQuery statement) {
      this.daoImpl = daoImpl;
      this.statement = statement;
   }
}
