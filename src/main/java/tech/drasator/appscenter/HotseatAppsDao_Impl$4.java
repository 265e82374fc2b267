package tech.drasator.appscenter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import tech.drasator.utils.DrawableCodec;

/**
 * Updates every column of the row whose id matches. ABORT rolls back the statement if a constraint
 * fails.
 */
class HotseatAppsDao_Impl$4 extends EntityDeletionOrUpdateAdapter<HotseatApp> {
   final HotseatAppsDao_Impl dao;

   public HotseatAppsDao_Impl$4(HotseatAppsDao_Impl dao, RoomDatabase database) {
      super(database);
      this.dao = dao;
   }

   @Override
   @NonNull
   public String createQuery() {
      // id is both set and used in the WHERE clause, so binds 1 and 10 carry the same value and
      // the row keeps its key.
      return "UPDATE OR ABORT `hotseat_apps` SET `id` = ?,`app_id` = ?,`activity_id` = ?,`columnIndex` = ?,`hotseat_appName` = ?,`hotseat_packageName` = ?,`hotseat_activityName` = ?,`hotseat_icon` = ?,`hotseat_wasOriginallyAdaptive` = ? WHERE `id` = ?";
   }

   @Override
   public void bind(@NonNull SupportSQLiteStatement statement, @Nullable HotseatApp hotseatApp) {
      // Bind slots 1 to 9 follow the SET list, and slot 10 is the WHERE id.
      statement.bindLong(1, hotseatApp.hotseatId);
      if (hotseatApp.appId == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, hotseatApp.appId);
      }

      if (hotseatApp.activityId == null) {
         statement.bindNull(3);
      } else {
         statement.bindString(3, hotseatApp.activityId);
      }

      statement.bindLong(4, hotseatApp.columnIndex);
      InstalledApp installedApp = hotseatApp.installedApp;
      if (installedApp.appName == null) {
         statement.bindNull(5);
      } else {
         statement.bindString(5, installedApp.appName);
      }

      if (installedApp.packageName == null) {
         statement.bindNull(6);
      } else {
         statement.bindString(6, installedApp.packageName);
      }

      if (installedApp.activityName == null) {
         statement.bindNull(7);
      } else {
         statement.bindString(7, installedApp.activityName);
      }

      // Null check on the converter instance; the conversion itself is static.
      this.dao.iconConverter.getClass();
      // A null icon array is stored as SQL NULL.
      byte[] iconBytes = DrawableCodec.drawableToPng(installedApp.icon);
      if (iconBytes == null) {
         statement.bindNull(8);
      } else {
         statement.bindBlob(8, iconBytes);
      }

      statement.bindLong(9, (long)(installedApp.wasOriginallyAdaptive ? 1 : 0));
      // This must equal slot 1. Otherwise the update would move the row to a different id.
      statement.bindLong(10, hotseatApp.hotseatId);
   }
}
