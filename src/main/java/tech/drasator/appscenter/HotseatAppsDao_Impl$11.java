package tech.drasator.appscenter;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

/**
 * Reads a single nullable integer from the first column of the first row.
 */
class HotseatAppsDao_Impl$11 implements Callable<Integer> {
   final HotseatAppsDao_Impl dao;
   final RoomSQLiteQuery val$_statement;

   public HotseatAppsDao_Impl$11(HotseatAppsDao_Impl dao, RoomSQLiteQuery statement) {
      this.dao = dao;
      this.val$_statement = statement;
   }

   @Override
   @NonNull
   public Integer call() {
      Cursor cursor = DBUtil.query(this.dao.database, this.val$_statement, false, null);

      Integer result;
      try {
         // Returns null when there are no rows or the value is NULL, so callers must handle null
         // despite @NonNull.
         if (cursor.moveToFirst() && !cursor.isNull(0)) {
            result = cursor.getInt(0);
         } else {
            result = null;
         }
      } finally {
         cursor.close();
      }

      return result;
   }

   @Override
   public void finalize() {
      this.val$_statement.release();
   }
}
