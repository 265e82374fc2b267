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

/**
 * Runs a prepared SELECT and maps each row to a HotseatApp that holds a rebuilt InstalledApp. An
 * empty result gives an empty list, never null.
 */
class HotseatAppsDao_Impl$10 implements Callable<List<HotseatApp>> {
   final HotseatAppsDao_Impl dao;
   final RoomSQLiteQuery val$_statement;

   public HotseatAppsDao_Impl$10(HotseatAppsDao_Impl dao, RoomSQLiteQuery statement) {
      this.dao = dao;
      this.val$_statement = statement;
   }

   @Override
   @NonNull
   public List<HotseatApp> call() {
      // The cursor is closed in finally, so an exception while mapping still frees it.
      Cursor cursor = DBUtil.query(this.dao.database, this.val$_statement, false, null);

      ArrayList<HotseatApp> result;
      try {
         // Column lookups throw if a name is missing from the result set. The query must therefore
         // select every one of these columns.
         int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
         int appIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "app_id");
         int activityIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "activity_id");
         int columnIndexIndex = CursorUtil.getColumnIndexOrThrow(cursor, "columnIndex");
         int appNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hotseat_appName");
         int packageNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hotseat_packageName");
         int activityNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hotseat_activityName");
         int iconIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hotseat_icon");
         int wasOriginallyAdaptiveIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hotseat_wasOriginallyAdaptive");
         // getCount() only presizes the list. Rows are still added one at a time as the cursor
         // advances.
         result = new ArrayList<>(cursor.getCount());

         while(true) {
            if (!cursor.moveToNext()) {
               break;
            }

            // id, columnIndex and the flag are read without null checks, so a NULL there reads as
            // 0.
            int id = cursor.getInt(idIndex);
            String appId;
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

            int columnIndex = cursor.getInt(columnIndexIndex);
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

            byte[] iconBytes;
            if (cursor.isNull(iconIndex)) {
               iconBytes = null;
            } else {
               iconBytes = cursor.getBlob(iconIndex);
            }

            // Null check on the converter instance; the conversion itself is static.
            this.dao.iconConverter.getClass();
            // A null blob is passed through as is, so a row stored without an icon relies on
            // bytesToDrawable handling null.
            BitmapDrawable icon = DrawableCodec.pngToDrawable(iconBytes);
            boolean wasOriginallyAdaptive;
            // Any nonzero value counts as true, which matches the 1 or 0 written by the insert and
            // update adapters.
            if (cursor.getInt(wasOriginallyAdaptiveIndex) != 0) {
               wasOriginallyAdaptive = true;
            } else {
               wasOriginallyAdaptive = false;
            }

            InstalledApp installedApp = new InstalledApp(appName, packageName, activityName, icon, wasOriginallyAdaptive);
            result.add(new HotseatApp(id, appId, activityId, columnIndex, installedApp));
         }
      } finally {
         cursor.close();
      }

      return result;
   }

   @Override
   public void finalize() {
      // Releases the pooled query only when this object is finalized, because call() may run more
      // than once.
      this.val$_statement.release();
   }
}
