package tech.drasator.appscenter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import tech.drasator.utils.DrawableCodec;

/**
 * Insert adapter for hotseat rows that leaves an existing row untouched when the insert hits a
 * conflict. It differs from the replace adapter only in its conflict clause.
 */
class HotseatAppsDao_Impl$1 extends EntityInsertionAdapter<HotseatApp> {
   final HotseatAppsDao_Impl dao;

   public HotseatAppsDao_Impl$1(HotseatAppsDao_Impl dao, RoomDatabase database) {
      super(database);
      this.dao = dao;
   }

   @Override
   @NonNull
   public String createQuery() {
      // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a fresh id. An unsaved
      // HotseatApp with hotseatId 0 therefore gets a new row instead of colliding with id 0.
      return "INSERT OR IGNORE INTO `hotseat_apps` (`id`,`app_id`,`activity_id`,`columnIndex`,`hotseat_appName`,`hotseat_packageName`,`hotseat_activityName`,`hotseat_icon`,`hotseat_wasOriginallyAdaptive`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
   }

   @Override
   public void bind(@NonNull SupportSQLiteStatement statement, @Nullable HotseatApp hotseatApp) {
      // hotseatApp is marked @Nullable but is dereferenced with no check, so a null entity throws
      // here.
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

      // The bind order must match the column order in createQuery. Indexes 5 to 9 hold the
      // flattened InstalledApp fields.
      statement.bindLong(4, hotseatApp.columnIndex);
      // installedApp must be non-null, because its fields are read with no check.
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
      // A null result is stored as SQL NULL, which the reader turns back into a null byte array.
      byte[] iconBytes = DrawableCodec.drawableToPng(installedApp.icon);
      if (iconBytes == null) {
         statement.bindNull(8);
      } else {
         statement.bindBlob(8, iconBytes);
      }

      // The boolean is stored as 1 or 0, since SQLite has no boolean type.
      statement.bindLong(9, (long)(installedApp.wasOriginallyAdaptive ? 1 : 0));
   }
}
