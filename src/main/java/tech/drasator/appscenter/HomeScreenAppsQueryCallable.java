/*
 * Runs a prepared Room query against the DAO's database and turns each result row into a
 * HomeScreenApp with an embedded InstalledApp. Column positions are looked up by name once, before
 * the loop. The query may return its columns in any order, but it must include all eleven or
 * getColumnIndexOrThrow throws. The cursor is closed in finally, and the query object is released
 * only when this callable is finalized.
 */
package tech.drasator.appscenter;

import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import tech.drasator.utils.DrawableCodec;

class HomeScreenAppsQueryCallable implements Callable<List<HomeScreenApp>> {
   final HomescreenAppsDaoImpl daoImpl;
   final RoomSQLiteQuery statement;

   /**
    * Releasing here hands the query back to Room only when the garbage collector finalizes this
    * callable, so call can run more than once until then.
    */
   @Override
   public void finalize() {
      this.statement.release();
   }

   @Override
   @NonNull
   public List<HomeScreenApp> call() {
      // false asks Room not to copy the cursor into memory first, and null passes no cancellation
      // signal.
      Cursor cursor = DBUtil.query(this.daoImpl.database, this.statement, false, null);
      ArrayList<HomeScreenApp> list;
      try {
         int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
         int appIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "app_id");
         int activityIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "activity_id");
         int pageIndexIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pageIndex");
         int rowIndex = CursorUtil.getColumnIndexOrThrow(cursor, "row");
         int columnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "column");
         int appNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "home_screen_appName");
         int packageNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "home_screen_packageName");
         int activityNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "home_screen_activityName");
         int iconIndex = CursorUtil.getColumnIndexOrThrow(cursor, "home_screen_icon");
         int adaptiveIndex = CursorUtil.getColumnIndexOrThrow(cursor, "home_screen_wasOriginallyAdaptive");
         // Sizing the list from getCount avoids regrowth. An empty result yields an empty list,
         // not null.
         list = new ArrayList<>(cursor.getCount());

         while (cursor.moveToNext()) {
            int id = cursor.getInt(idIndex);
            // iconBytes stays null when the icon column is NULL, and null is then what gets passed
            // to pngToDrawable.
            byte[] iconBytes = null;
            String appId;
            // Each nullable text column is tested with isNull first, so an SQL NULL becomes a Java
            // null.
            if (cursor.isNull(appIdIndex)) {
               appId = null;
            } else {
               appId = cursor.getString(appIdIndex);
            }

            String activityId;
            if (cursor.isNull(activityIdIndex)) {
               activityId = null;
            } else {
               activityId = cursor.getString(activityIdIndex);
            }

            int pageIndex = cursor.getInt(pageIndexIndex);
            int row = cursor.getInt(rowIndex);
            int column = cursor.getInt(columnIndex);
            String appName;
            if (cursor.isNull(appNameIndex)) {
               appName = null;
            } else {
               appName = cursor.getString(appNameIndex);
            }

            String packageName;
            if (cursor.isNull(packageNameIndex)) {
               packageName = null;
            } else {
               packageName = cursor.getString(packageNameIndex);
            }

            String activityName;
            if (cursor.isNull(activityNameIndex)) {
               activityName = null;
            } else {
               activityName = cursor.getString(activityNameIndex);
            }

            if (!cursor.isNull(iconIndex)) {
               iconBytes = cursor.getBlob(iconIndex);
            }

            BitmapDrawable icon = DrawableCodec.pngToDrawable(iconBytes);
            // The flag is stored as an integer, so any non-zero value reads as true: 1 gives true
            // and 0 gives false.
            boolean wasOriginallyAdaptive = cursor.getInt(adaptiveIndex) != 0;

            // The InstalledApp is built first because HomeScreenApp takes it as its last
            // constructor argument.
            InstalledApp installedApp = new InstalledApp(appName, packageName, activityName, icon, wasOriginallyAdaptive);
            list.add(new HomeScreenApp(id, appId, activityId, pageIndex, row, column, installedApp));
         }
      } finally {
         // Closing in finally frees the cursor even when a column lookup or decode throws. The
         // list is returned only when the try block completes.
         cursor.close();
      }
      return list;
   }

   public HomeScreenAppsQueryCallable(HomescreenAppsDaoImpl daoImpl, RoomSQLiteQuery statement) {
      this.daoImpl = daoImpl;
      this.statement = statement;
   }
}
