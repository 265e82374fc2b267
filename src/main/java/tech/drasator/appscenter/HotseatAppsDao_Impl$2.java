package tech.drasator.appscenter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import tech.drasator.utils.DrawableCodec;

/**
 * Insert adapter that replaces any conflicting row. Passing a nonzero id overwrites the stored row
 * with that id.
 */
class HotseatAppsDao_Impl$2 extends EntityInsertionAdapter<HotseatApp> {
   final HotseatAppsDao_Impl dao;

   public HotseatAppsDao_Impl$2(HotseatAppsDao_Impl dao, RoomDatabase database) {
      super(database);
      this.dao = dao;
   }

   @Override
   @NonNull
   public String createQuery() {
      // As with the ignore variant, an id of 0 becomes NULL so that a new id is generated.
      return "INSERT OR REPLACE INTO `hotseat_apps` (`id`,`app_id`,`activity_id`,`columnIndex`,`hotseat_appName`,`hotseat_packageName`,`hotseat_activityName`,`hotseat_icon`,`hotseat_wasOriginallyAdaptive`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
   }

   @Override
   public void bind(@NonNull SupportSQLiteStatement statement, @Nullable HotseatApp hotseatApp) {
      // The bind layout matches the column list in createQuery. Change both together.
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

      // The boolean is written as 1 or 0.
      statement.bindLong(9, (long)(installedApp.wasOriginallyAdaptive ? 1 : 0));
   }
}
