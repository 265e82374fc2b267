/*
 * Room adapter that writes a HomeScreenApp, including its embedded InstalledApp, into
 * home_screen_apps. createQuery gives an INSERT OR IGNORE with eleven placeholders, and bind fills
 * them in column order. Null strings become SQL NULL, the icon is stored as PNG bytes from
 * DrawableCodec, and the adaptive flag is stored as 1 or 0.
 */
package tech.drasator.appscenter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import tech.drasator.utils.DrawableCodec;

class HomeScreenAppInsertionAdapter extends EntityInsertionAdapter<HomeScreenApp> {
   final HomescreenAppsDaoImpl daoImpl;

   @Override
   public void bind(@NonNull SupportSQLiteStatement statement, @Nullable HomeScreenApp homeScreenApp) {
      // Placeholder indexes are 1-based and follow the column list in createQuery. An id of 0 is
      // turned into NULL by nullif(?, 0) in the query. Because of OR IGNORE, a row that breaks a
      // constraint, such as an id already present, is skipped without an error.
      statement.bindLong(1, homeScreenApp.id);
      String appId = homeScreenApp.appId;
      if (appId == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, appId);
      }

      String activityId = homeScreenApp.activityId;
      if (activityId == null) {
         statement.bindNull(3);
      } else {
         statement.bindString(3, activityId);
      }

      statement.bindLong(4, homeScreenApp.pageIndex);
      statement.bindLong(5, homeScreenApp.row);
      statement.bindLong(6, homeScreenApp.column);
      // installedApp is dereferenced without a check, so callers must supply a non-null one.
      InstalledApp installedApp = homeScreenApp.installedApp;
      String value = installedApp.appName;
      if (value == null) {
         statement.bindNull(7);
      } else {
         statement.bindString(7, value);
      }

      value = installedApp.packageName;
      if (value == null) {
         statement.bindNull(8);
      } else {
         statement.bindString(8, value);
      }

      value = installedApp.activityName;
      if (value == null) {
         statement.bindNull(9);
      } else {
         statement.bindString(9, value);
      }

      // The icon is encoded on every insert. A null result from the codec is stored as NULL
      // instead of an empty blob.
      byte[] iconBytes = DrawableCodec.drawableToPng(installedApp.icon);
      if (iconBytes == null) {
         statement.bindNull(10);
      } else {
         statement.bindBlob(10, iconBytes);
      }

      // SQLite has no boolean type, so true is stored as 1 and false as 0. The query side reads
      // back any non-zero value as true.
      statement.bindLong(11, installedApp.wasOriginallyAdaptive ? 1L : 0L);
   }

   public HomeScreenAppInsertionAdapter(HomescreenAppsDaoImpl daoImpl, RoomDatabase database) {
      super(database);
      this.daoImpl = daoImpl;
   }

   @Override
   @NonNull
   public String createQuery() {
      return "INSERT OR IGNORE INTO `home_screen_apps` (`id`,`app_id`,`activity_id`,`pageIndex`,`row`,`column`,`home_screen_appName`,`home_screen_packageName`,`home_screen_activityName`,`home_screen_icon`,`home_screen_wasOriginallyAdaptive`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
   }
}
